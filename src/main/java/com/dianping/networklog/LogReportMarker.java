/*
 * Empty marker interface; it declares no methods or constants.
 */
package com.dianping.networklog;

public interface LogReportMarker {
}
