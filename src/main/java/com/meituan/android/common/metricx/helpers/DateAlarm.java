/*
 * A singleton that keeps date listeners, along with a single-thread scheduler and a TaskRunnable2
 * built around itself; storage starts null and currentDate starts empty.
 */
package com.meituan.android.common.metricx.helpers;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ScheduledExecutorService;

public final class DateAlarm {
    public static volatile boolean ready = false;

    public static volatile boolean alarmScheduled = false;

    public final ScheduledExecutorService scheduler;

    public final ConcurrentLinkedQueue listeners;

    public CIPStorageCenter storage;

    public String currentDate;

    public final TaskRunnable2 alarmTask;

    public final static DateAlarm INSTANCE = new DateAlarm();

    public DateAlarm() {
        this.scheduler = Jarvis.newSingleThreadScheduledExecutor("metrics-date-alarm");
        this.listeners = new ConcurrentLinkedQueue();
        this.storage = null;
        this.currentDate = "";
        this.alarmTask = new TaskRunnable2(6, this);
    }

    /**
     * Listeners added before ready is set are dropped, not queued. Once alarmScheduled is also
     * set, the new listener is called at once with currentDate.
     */
    public final void addListener(DateListener listener) {
        if (DateAlarm.ready) {
            this.listeners.add(listener);
            if (DateAlarm.alarmScheduled) {
                listener.onDate(this.currentDate);
            }
        }
    }
}
