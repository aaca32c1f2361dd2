/*
 * Static helpers for the push code: a request-id sequence, big-endian reads and log or monitor
 * reports. Each report goes to the monitor service when NVGlobal has one, and to Logan in every
 * case.
 */
package com.dianping.sharkpush;

import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.NVGlobal;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SharkPushUtils {

    /**
     * Starts at a random value; getAndIncrement wraps from Integer.MAX_VALUE to Integer.MIN_VALUE.
     */
    public static final AtomicInteger sequence = new AtomicInteger(new Random(System.nanoTime()).nextInt());

    /**
     * Read big-int from byte[], start from 0, length: 4 bytes.
     */
    public static int readInt(byte[] bytes) {
        // Masking with 0xFF stops negative bytes sign-extending; bytes 00 00 01 02 give 258. Needs
        // at least 4 bytes.
        return ((bytes[0] & 0xFF) << 24) |
            ((bytes[1] & 0xFF) << 16) |
            ((bytes[2] & 0xFF) << 8) |
            (bytes[3] & 0xFF);
    }

    /**
     * Read big-short from byte[], start from 0, length: 2 bytes.
     */
    public static char readChar(byte[] bytes) {
        // char is unsigned, so bytes FF FF give 65535 rather than -1.
        return (char) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    public static void logMessage(String tag, String message) {
        SharkPushTunnelManager client = SharkPushManager.client;
        Logan.w(tag + ":" + message, 11);
    }

    /*
     * Report the status of PV3 Log
     */
    public static void reportPv3(int status, int readByte, String name) {
        if (NVGlobal.monitorService() != null) {
            NVGlobal.monitorService().pv3(0L, name, 0, 2, status, 0, 0, readByte, null, 1);
        }
        Logan.w("SharkPushService-->" + name + " code:" + status + " responseTime:" + readByte, 11);
    }

    /*
     * Report the status of PV4 Log
     */
    public static void reportPv4(int status, int readByte, String name, String extra_data) {
        if (NVGlobal.monitorService() != null) {
            NVGlobal.monitorService().pv4(0L, name, 0, 2, status, 0, 0, readByte, null,
                extra_data, 1);
        }
        Logan.w("SharkPushService-->" + name + " code:" + status + " extra:" + extra_data
            + " responseTime:" + readByte, 11);
    }
}
