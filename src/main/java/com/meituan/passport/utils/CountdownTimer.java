/*
 * Runs a once-per-second countdown and reports the remaining seconds to a weakly held
 * ResultCallback. Start times live in a static cache of TimedValue entries by name, so a later
 * timer with the same name and key resumes rather than restarting at totalSeconds. startCountdown
 * works out the starting count and posts message 8 to timerHandler, which holds this timer by weak
 * reference. Each tick of handleMessage then reports, decrements and reposts until the count drops
 * below zero or the listener is gone.
 */
package com.meituan.passport.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.scancenter.scan.api.ScanResultHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class CountdownTimer implements Handler.Callback {
    /**
     * Static, so every timer shares it; created lazily on first lookup.
     */
    public static HashMap entryCache;
    public final ScanResultHandler timerHandler;
    public final WeakReference listenerRef;
    public TimedValue currentEntry;
    public int remainingSeconds;
    public final String key;
    public int totalSeconds = 60;
    /** The kind of code counted for, as the page that starts the countdown sets it. */
    public int type;

    public CountdownTimer(String key, ResultCallback listener) {
        remainingSeconds = 0;
        listenerRef = new WeakReference<ResultCallback>(listener);
        this.key = key;
        ScanResultHandler handler = new ScanResultHandler();
        handler.ref = new WeakReference<>(this);
        this.timerHandler = handler;
    }

    public static TimedValue getCachedEntry(String name) {
        if (entryCache == null) {
            entryCache = new HashMap();
        }
        // A missing entry gets defaults (empty name, valid true, timestamp -1). It is stored even
        // then, so a later lookup returns the same object; timestamp -1 means no countdown has
        // started.
        TimedValue entry = (TimedValue) entryCache.get(name);
        if (entry == null) {
            entry = new TimedValue();
            entry.name = "";
            entry.valid = true;
            entry.timestamp = -1;
        }
        entryCache.put(name, entry);
        return entry;
    }

    public final void startCountdown(String name) {
        currentEntry = getCachedEntry(name);
        String entryName = currentEntry.name;
        String key = this.key;
        // An entry last used under another key loses its start time, so the count restarts in
        // full.
        if (!TextUtils.equals(key, entryName)) {
            currentEntry.timestamp = -1L;
            currentEntry.name = key;
        }
        int remaining = this.totalSeconds;
        if (currentEntry.timestamp < 0) {
            remaining = this.totalSeconds;
        } else {
            // Resume from the time already elapsed since the countdown for this entry started
            long elapsedMs = System.currentTimeMillis() - currentEntry.timestamp;
            // Example: totalSeconds 60, started 25.4 s ago, gives elapsedSec 25 and candidate 35.
            // If 60 s or more have passed, candidate is 0 or less and remaining stays at 60.
            int elapsedSec = (int) (elapsedMs / 1000L);
            int candidate = this.totalSeconds - elapsedSec;
            if (candidate > 0) {
                remaining = candidate;
            }
        }
        this.remainingSeconds = remaining;
        // Equal to the total on a fresh start, after an expired countdown, or when under one
        // second has passed. In these cases now becomes the new start time.
        if (remaining == this.totalSeconds) {
            TimedValue val = currentEntry;
            val.timestamp = System.currentTimeMillis();
            val.valid = false;
            val.name = key;
        }
        // Clearing pending ticks first keeps a repeated start from running two ticks per second.
        timerHandler.removeMessages(8);
        timerHandler.sendEmptyMessage(8);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        ResultCallback callback = (ResultCallback) listenerRef.get();
        // The listener sees every value from the start count down to 0. For 60 that is 61 onStatus
        // calls, and the tick after 0 calls onFinish without reposting.
        if (remainingSeconds >= 0 && callback != null) {
            callback.onStatus(remainingSeconds);
            remainingSeconds--;
            timerHandler.sendEmptyMessageDelayed(8, 1000L);
            return true;
        } else {
            if (callback != null) {
                callback.onFinish();
            }
            return true;
        }
    }
}
