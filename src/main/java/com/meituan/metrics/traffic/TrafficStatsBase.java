/*
 * Base for traffic stats processors whose subclasses implement processStats; the constructor picks
 * the stats holder by type, type 1 getting a kotlin.collections.j and any other type the process
 * uid plus a TrafficSnapshot.
 */
package com.meituan.metrics.traffic;

import android.os.Process;

import com.meituan.metrics.util.TrafficSnapshot;

public abstract class TrafficStatsBase {
    public int uid;
    public Object stats;

    public abstract void processStats(TrafficSnapshot snapshot, Boolean z);

    public TrafficStatsBase(int type) {
        switch (type) {
            case 1:
                stats = new kotlin.collections.j();
                return;
            default:
                this.uid = Process.myUid();
                stats = new TrafficSnapshot();
                return;
        }
    }
}
