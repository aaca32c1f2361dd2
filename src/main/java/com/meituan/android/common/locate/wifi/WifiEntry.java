/*
 * Holds a signal level and the elapsed-realtime moment it last changed.
 */
package com.meituan.android.common.locate.wifi;

public final class WifiEntry {
    public int rssi;
    public long lastSeenTime;
}
