package com.meituan.android.common.metricx.helpers;

import android.app.Activity;

import com.meituan.metrics.util.TimeUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.WeakHashMap;

/**
 * The app's page state as the monitors see it: the activity stack, the page names, how many
 * activities are started and resumed, and the memory records kept for crash reports.
 */
public final class Settings2 {

    /** "time:used KB" records, oldest first; at most MAX_RECORDS are kept. */
    public static final LinkedList<String> vmSizeRecords = new LinkedList<>();
    static final int MAX_RECORDS = 20;
    /** The page settings entries the samplers read alongside the defaults. */
    public static final LinkedList<Object> entries = new LinkedList<>();
    /** The records of the app's activities, the lag and start-up tasks' view of the page stack. */
    public static final LinkedList<Object> activityRecords = new LinkedList<>();

    public boolean started;
    public LinkedList<Activity> activityStack;
    public WeakHashMap<Activity, Object> activityMap;
    public final WeakHashMap<Activity, Object> aliveActivities = new WeakHashMap<>();
    public Activity current;
    public ArrayList<Object> listeners;
    public String topPageName;
    /** The page-stack trace's writer while that trace is on (a PageStackSerializer), else null. */
    public volatile Object pageStackSerializer;
    public String prevPageName;
    public String launchPageName;
    /** The page name used when none is resolved yet, and the page keys the samplers fall back to. */
    public String defaultPageName;
    public String pageKey;
    public String pageNameOption;
    public int startedCount;
    public int resumedCount;
    public boolean finished;
    public boolean appLaunched;
    public volatile boolean vmSizeRecordingStopped;
    /** The class name of the activity resumed last (AppLifecycle sets it). */
    public volatile String lastResumeActivity = "";

    /** The pages shown so far, oldest first, comma-separated; with the last resumed activity at the end when asked. */
    public String getPageTrack(boolean withLastActivity) {
        String pages;
        // pageHistory is read under its own lock, so the join never sees it change halfway.
        synchronized (DefaultSettings.pageHistory) {
            pages = String.join(",", DefaultSettings.pageHistory);
        }
        // With no page history the result starts with a comma: "" and "MainActivity" give
        // ",MainActivity".
        return withLastActivity ? pages + "," + lastResumeActivity : pages;
    }

    /** The memory records, oldest first, that a tombstone keeps as its OOM page info. */
    public String getOomPage() {
        synchronized (vmSizeRecords) {
            return String.join(",", vmSizeRecords);
        }
    }

    /** Adds the memory the app uses now to the records, unless recording has been stopped. */
    public void recordMemory() {
        // Once stopped, the records kept so far stay as they are for the crash report.
        if (vmSizeRecordingStopped) {
            return;
        }
        Runtime runtime = Runtime.getRuntime();
        // Heap in use, total minus free, in KB: 64 MB total and 16 MB free give 65536 - 16384 =
        // 49152.
        long usedKb = (runtime.totalMemory() - runtime.freeMemory()) / 1024;
        synchronized (vmSizeRecords) {
            vmSizeRecords.offer(TimeUtil.formatTimeStamp(TimeUtil.currentTimeMillis()) + ":" + usedKb);
            // A loop rather than one poll, so the list always returns to MAX_RECORDS with the
            // oldest dropped first.
            while (vmSizeRecords.size() > MAX_RECORDS) {
                vmSizeRecords.poll();
            }
        }
    }
}
