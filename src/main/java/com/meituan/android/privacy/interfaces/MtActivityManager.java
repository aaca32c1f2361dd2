/*
 * Declares queries for running services, tasks and app processes, with the same signatures as
 * Android's ActivityManager.
 */
package com.meituan.android.privacy.interfaces;

import android.app.ActivityManager;

import java.util.List;

/**
 * @see android.app.ActivityManager
 */
public interface MtActivityManager {
    /**
     * The maxNum argument caps how many entries the list may hold.
     */
    List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum);

    List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum);

    List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses();
}
