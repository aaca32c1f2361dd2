/*
 * Empty abstract base type with no members, so subclasses inherit nothing from it.
 */
package com.dianping.monitor;

public abstract class MonitorBase {
}
