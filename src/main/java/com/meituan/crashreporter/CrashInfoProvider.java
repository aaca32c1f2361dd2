/*
 * Contract for returning a crash-info map given a log tag and blocking flag.
 */
package com.meituan.crashreporter;

import java.util.Map;

public interface CrashInfoProvider {
    Map getCrashInfo(String logTag, boolean blockMainThread);
}
