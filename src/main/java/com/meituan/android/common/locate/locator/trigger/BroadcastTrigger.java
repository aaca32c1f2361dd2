/*
 * Registers the receiver with its intent filter on start and unregisters it on stop, logging any
 * failure instead of throwing.
 */
package com.meituan.android.common.locate.locator.trigger;

import android.content.Context;
import android.content.IntentFilter;

import androidx.media3.common.util.m;

import com.meituan.android.common.locate.util.LogUtils;

public final class BroadcastTrigger implements Trigger {
    public TriggerManager trigger;
    public m receiver;

    public IntentFilter intentFilter;

    public Context context;

    public long lastTriggerTime;

    @Override
    public void start() {
        try {
            context.registerReceiver(receiver, intentFilter);
        } catch (Throwable e) {
            LogUtils.log(e);
        }
    }

    @Override
    public void onStop() {
        try {
            // Unregistering a receiver that was never registered throws, and the catch absorbs it,
            // so onStop may run without a prior start.
            context.unregisterReceiver(receiver);
        } catch (Throwable e) {
            LogUtils.log(e);
        }
    }
}
