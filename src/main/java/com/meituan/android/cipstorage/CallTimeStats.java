/*
 * Holds six long counters that collectSizes fills with byte totals for one directory name, and
 * prints them as labelled pairs.
 */
package com.meituan.android.cipstorage;

public final class CallTimeStats {

    public long usTime;
    public long ucCount;
    public long nsTime;
    public long ncCount;
    public long esTime;
    public long kvTime;

    @Override
    public final String toString() {
        return "us: " + usTime + " uc: " + ucCount + " ns: " + nsTime + " nc: " + ncCount + " es: " + esTime + " kv: " + kvTime;
    }
}
