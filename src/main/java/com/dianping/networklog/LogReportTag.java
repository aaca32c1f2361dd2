/*
 * Empty marker interface, implemented by LoganListenerAdapter alongside its report settings.
 */
package com.dianping.networklog;

public interface LogReportTag {}
