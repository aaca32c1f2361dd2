/*
 * Empty abstract base class that declares no members.
 */
package com.dianping.networklog;

public abstract class TaskBase {
}
