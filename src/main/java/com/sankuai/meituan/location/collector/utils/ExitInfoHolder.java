package com.sankuai.meituan.location.collector.utils;

import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Static helpers shared by the collectors.
 */
public final class ExitInfoHolder {
    /** The device's latest thermal status, as PowerManager last told it. */
    public static volatile int thermalStatus;
    /** The battery's latest level (percent) and temperature (tenths of a degree), from its broadcasts. */
    public static volatile int batteryLevel;
    public static volatile int batteryTemperature;
    /** The previous run's pid and the exit info found for it, looked up once per launch. */
    public static volatile int cachedPid;
    public static volatile android.app.ApplicationExitInfo cachedExitInfo;
    /** The process's memory info, refreshed at most once a second, and the uptime it was read at. */
    public static volatile android.os.Debug.MemoryInfo memoryInfo;
    public static volatile long memoryInfoUptime;

    private ExitInfoHolder() {
    }

    /**
     * The neighbouring cells, through the platform call that later SDKs removed from the public
     * API; null where the device no longer has it.
     */
    public static List getNeighboringCellInfo(TelephonyManager telephonyManager) throws Exception {
        // Looked up by name at each call, so the code compiles against SDKs that lack the method.
        Method method = TelephonyManager.class.getMethod("getNeighboringCellInfo");
        // invoke wraps any exception the method throws in InvocationTargetException, which passes
        // to the caller.
        return (List) method.invoke(telephonyManager);
    }
}
