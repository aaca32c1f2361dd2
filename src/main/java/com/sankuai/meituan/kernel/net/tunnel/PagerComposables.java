package com.sankuai.meituan.kernel.net.tunnel;

import android.util.Log;

import com.dianping.nvnetwork.NVGlobal;
import com.meituan.metrics.TraceRecord;
import com.meituan.miscmonitor.PatronsHolder;

import java.util.Map;

/**
 * The kernel's tunnel state: the tunnel type requests currently go over, and the holder that the
 * HttpDNS set-up installs.
 */
public final class PagerComposables {
    public static volatile PatronsHolder holder;

    /** Writes the flag into a composable's state (compose.StateSetterAction ids 19 and 20). */
    public static void updateFlag(androidx.compose.runtime.Z state, boolean value) {
        com.meituan.android.common.unionid.oneid.appid.b.c(state, value);
    }

    private PagerComposables() {
    }

    /** The tunnel type in use now: the network stack's tunnel status. */
    public static int currentTunnelType() {
        return NVGlobal.tunnelStatus();
    }

    /** Logs a traced step of a request, as the network kernel's log does. */
    public static void record(TraceRecord record) {
        NetLogger.log(record);
    }

    /** Logs a step of a loader with its fields, under the network kernel's log tag. */
    public static void logInfo(String message, Map<String, Object> fields) {
        Log.i(NetLogger.TAG, message + " " + fields);
    }

    /** Logs a failed step of a loader, its error and its fields (when given). */
    public static void logError(String message, Throwable error, Map<String, Object> fields) {
        Log.e(NetLogger.TAG, fields == null ? message : message + " " + fields, error);
    }
}
