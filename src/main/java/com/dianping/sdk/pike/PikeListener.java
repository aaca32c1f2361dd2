package com.dianping.sdk.pike;

import android.content.Context;

import com.dianping.nvtunnelkit.core.TaskScheduler;
import com.dianping.sdk.pike.service.PikeClient;
import com.meituan.android.common.locate.util.LocateExecutor2;
import com.sankuai.meituan.location.collector.utils.TaskRunnable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

/**
 * One service's listener on a pike client (config.name is the service). authTask checks in over
 * the tunnel (TaskRunnable 21); PikeResultHandler records the answer in authState and retries
 * failures with a growing delay.
 */
public class PikeListener implements PikeCallback {
    /** The service key results are reported under. */
    public static final class Params {
        /**
         * Null when the listener was built without a config; messages then print "null".
         */
        public final Object key;

        public Params(Object key) {
            this.key = key;
        }
    }

    public final Context context;
    public final LocateExecutor2 config;
    public final Params params;
    public volatile PikeClient client;
    public final AtomicBoolean authInProgress = new AtomicBoolean();
    public final AtomicBoolean sendingHeartbeat = new AtomicBoolean();
    public final AtomicBoolean connected = new AtomicBoolean();
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicReference<PikeState> authState = new AtomicReference<>(PikeState.NeedAuth);
    public final AtomicInteger failCount = new AtomicInteger();
    public final AtomicInteger successCount = new AtomicInteger();
    public final AtomicInteger retryCount = new AtomicInteger();
    /**
     * scheduledTask is this same object, so cancelling scheduledTask also cancels a pending
     * authTask retry.
     */
    public final Runnable authTask = new TaskRunnable(21, this);
    /** The retry that PikeResultHandler schedules is authTask; stopping cancels it. */
    public final Runnable scheduledTask = authTask;
    public volatile boolean enabled = true;

    public PikeListener(Context context, LocateExecutor2 config) {
        this.context = context;
        this.config = config;
        this.params = new Params(config != null ? config.name : null);
    }

    public static void notifyStateChanged(PikeListener listener) {
        // Only logs the state; no callback is notified.
        P.B("PikeListener", listener.params.key + " auth state: " + listener.authState.get());
    }

    public static void reportResult(PikeListener listener, String key) {
        P.B("PikeListener", key + " auth result: " + listener.authState.get() + ", successes: "
                + listener.successCount.get() + ", failures: " + listener.failCount.get());
    }

    /** A refused auth is final: retries stop until the listener is started again. */
    public void handleAuthFail() {
        // Cancels the pending retry first, then clears started so that a later connect does not
        // check in again.
        TaskScheduler.DEFAULT.cancel(scheduledTask);
        started.set(false);
    }

    /** The tunnel came up or went down; coming up while started checks in again. */
    public void onConnectionState(boolean up) {
        connected.set(up);
        // Cleared on every change, up or down.
        sendingHeartbeat.set(false);
        if (!up) {
            // Going down forgets the auth, so the next up has to check in again.
            authState.set(PikeState.NeedAuth);
        } else if (started.get() && enabled) {
            // Runs on the calling thread rather than being scheduled; authInProgress is not
            // checked here.
            authTask.run();
        }
    }

    /** Registered with the client's receivers, the listener hears its service come up or fail. */
    @Override
    public void onSuccess(String serviceName) {
        // serviceName is not passed on; any success counts as the connection coming up.
        onConnectionState(true);
    }

    @Override
    public void onFailed(int code, String reason) {
        P.B("PikeListener", params.key + " failed: " + code + " " + reason);
        onConnectionState(false);
    }

    public void setEnabled(boolean enabled) {
        // Only gates the check-in on the next up; a retry that is already scheduled still runs.
        this.enabled = enabled;
    }
}
