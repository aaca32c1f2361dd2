/*
 * Holds two unrelated kinds of state in one class, chosen by the constructor mode. Mode 1 is a
 * response builder: build checks that a Request, a Protocol and a non-negative code are set, then
 * passes the instance to the Response constructor. Any other mode is a listener bus: register
 * attaches a lifecycle tracker, and the add methods queue listeners and may run them right away.
 * The fields are reused with different types in each mode, so build, register and the add methods
 * each depend on the mode the instance was built in.
 */
package com.meituan.android.common.metricx.helpers;

import android.app.Application;

import com.sankuai.android.jarvis.Jarvis;
import com.xiaomi.push.f0;

import java.io.Serializable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.meituan.android.common.locate.provider.ProviderRunnable;
import meituan.com.squareup.okhttp.Protocol;
import meituan.com.squareup.okhttp.Request;
import meituan.com.squareup.okhttp.Response;

public final class AppBus {
    public static volatile String currentPage = "";

    /**
     * The add methods read this to decide whether a newly added listener runs immediately.
     */
    public static volatile boolean inBackground;

    public Object backgroundListeners;

    public Serializable syncBackgroundListeners;

    public Serializable pendingBackground;

    public Object pendingForeground;

    public Object foregroundListeners;

    public Object syncForegroundListeners;

    public Object callbacks;

    public int code;

    public Object registered;

    public Object executor;

    // Mode 1 sets up the response-builder state; any other mode sets up the listener bus.
    public AppBus(int mode) {
        switch (mode) {
            case 1:
                // Starts below zero, so build fails with "code < 0: -1" until a real code is set.
                this.code = -1;
                this.foregroundListeners = new f0(9);
                return;
            default:
                this.backgroundListeners = new ConcurrentLinkedQueue();
                this.syncBackgroundListeners = new ConcurrentLinkedQueue();
                this.pendingBackground = new ConcurrentLinkedQueue();
                this.pendingForeground = new ConcurrentLinkedQueue();
                this.foregroundListeners = new ConcurrentLinkedQueue();
                this.syncForegroundListeners = new ConcurrentLinkedQueue();
                this.callbacks = new CopyOnWriteArrayList();
                this.code = 0;
                this.registered = new AtomicBoolean(false);
                this.executor = Jarvis.newSingleThreadExecutor("MetricX-AppBus");
                return;
        }
    }

    public AppBus() {
    }

    /**
     * Throws on the first non-null field among body, networkResponse, cacheResponse and
     * priorResponse, in that order, and later fields are not checked. For example, name
     * "cacheResponse" with a body set gives "cacheResponse.body != null".
     */
    public static void checkSupportResponse(Response response, String name) {
        if (response.body != null) {
            throw new IllegalArgumentException(name.concat(".body != null"));
        }
        if (response.networkResponse != null) {
            throw new IllegalArgumentException(name.concat(".networkResponse != null"));
        }
        if (response.cacheResponse != null) {
            throw new IllegalArgumentException(name.concat(".cacheResponse != null"));
        }
        if (response.priorResponse != null) {
            throw new IllegalArgumentException(name.concat(".priorResponse != null"));
        }
    }

    /**
     * Expects a mode-1 instance with a Request in backgroundListeners and a Protocol in
     * syncBackgroundListeners. A fresh mode-1 instance fails first with "request == null".
     */
    public Response build() {
        if ((Request) this.backgroundListeners == null) {
            throw new IllegalStateException("request == null");
        }
        if ((Protocol) this.syncBackgroundListeners == null) {
            throw new IllegalStateException("protocol == null");
        }
        if (this.code < 0) {
            throw new IllegalStateException("code < 0: " + this.code);
        }
        return new Response(this);
    }

    /**
     * compareAndSet lets only the first call on this instance register the tracker, so repeated or
     * concurrent calls do not add duplicate callbacks.
     */
    public void register(Application context) {
        if (((AtomicBoolean) this.registered).compareAndSet(false, true)) {
            context.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        }
    }

    /**
     * Null is accepted and stored as is. A non-null response must not carry a body.
     */
    public void setPriorResponse(Response priorResponse) {
        if (priorResponse != null && priorResponse.body != null) {
            throw new IllegalArgumentException("priorResponse.body != null");
        }
        this.executor = priorResponse;
    }

    /**
     * Sync listeners go to their own queue. When flush is set and inBackground is false, a
     * ProviderRunnable wrapping the listener is posted through laggyConfig for sync listeners, or
     * handed to the executor otherwise.
     */
    public void addBackgroundListener(BackgroundListener listener, boolean flush) {
        boolean sync;
        if ((sync = (listener instanceof SyncBackgroundListener))) {
            ((ConcurrentLinkedQueue) this.syncBackgroundListeners).add(listener);
        } else {
            ((ConcurrentLinkedQueue) this.backgroundListeners).add(listener);
        }
        if (flush && !AppBus.inBackground) {
            final ProviderRunnable r = new ProviderRunnable(4, listener);
            if (sync) {
                MetricxConfigs.laggyConfig.post(r);
            } else {
                ((ExecutorService) this.executor).execute(r);
            }
        }
    }

    /**
     * Mirrors addBackgroundListener, but the immediate TaskRunnable2 runs only when flush is set
     * and inBackground is true.
     */
    public void addForegroundListener(ForegroundListener listener, boolean flush) {
        boolean sync;
        if ((sync = (listener instanceof SyncForegroundListener))) {
            ((ConcurrentLinkedQueue) this.syncForegroundListeners).add(listener);
        } else {
            ((ConcurrentLinkedQueue) this.foregroundListeners).add(listener);
        }
        if (flush && AppBus.inBackground) {
            final TaskRunnable2 tr = new TaskRunnable2(5, listener);
            if (sync) {
                MetricxConfigs.laggyConfig.post(tr);
            } else {
                ((ExecutorService) this.executor).execute(tr);
            }
        }
    }
}
