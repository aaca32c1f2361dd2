/*
 * A unit of work whose run method returns a boolean result; WatchdogTask implements it.
 */
package com.meituan.snare;

public interface Task {
    boolean run();

}
