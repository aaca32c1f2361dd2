package com.meituan.android.common.locate.locator.trigger;

import android.location.Location;

import com.meituan.android.common.kitefly.ActionTask;
import com.meituan.android.common.locate.locator.SignalLocator;
import com.meituan.android.common.locate.provider.GpsInfo;

/**
 * GpsChangeTrigger's listener on the GPS: each fix (ActionTask kind 7) and satellite report
 * (kind 8) is checked against the last fix and the last gears locate, and a change goes to the
 * trigger.
 */
public final class GpsInfoListener {
    public final GpsChangeTrigger trigger;
    public SignalLocator gearsLocator;
    public TriggerManager triggerManager;
    /**
     * Volatile, so a reset by GpsChangeTrigger.start is seen by the next fix's check.
     */
    public volatile Location lastLocation;
    public volatile long lastNotifyTime;

    public GpsInfoListener(GpsChangeTrigger trigger) {
        this.trigger = trigger;
    }

    public void onGpsResultGot(Location location) {
        // The check runs on the calling thread, not on a pool.
        new ActionTask(7, this, location).run();
    }

    public void onGpsInfo(GpsInfo gpsInfo) {
        new ActionTask(8, this, gpsInfo).run();
    }
}
