/*
 * Exposes one event counter that the whole process shares through a static field.
 */
package com.meituan.android.common.locate.platform.logs;

public abstract class LogCounters {
    public static final EventCounter counter = new EventCounter();
}
