package com.meituan.android.common.locate.controller;

import com.meituan.android.common.locate.model.TrackPoint;
import com.meituan.android.common.locate.util.LocateAdapter;

import java.util.LinkedList;

/**
 * The recent track points, gears and GPS in separate lists of at most capacity points each
 * (ActionTask kind 4 adds them); localStore, when set, persists the lists.
 */
public final class TrackPointManager {
    /**
     * Per list: up to 20 gears points and 20 GPS points.
     */
    public int capacity = 20;
    public final LinkedList<TrackPoint> gearsPoints = new LinkedList<>();
    public final LinkedList<TrackPoint> gpsPoints = new LinkedList<>();
    public LocateAdapter localStore;

    /** Adds point as the newest of list; the oldest points go once the list is over capacity. */
    public static void addPoint(TrackPointManager manager, LinkedList<TrackPoint> list, TrackPoint point) {
        list.addLast(point);
        // A loop, so a capacity lowered since the last add trims down to it: 25 points with
        // capacity 20 lose the five oldest.
        while (list.size() > manager.capacity) {
            list.removeFirst();
        }
    }
}
