/*
 * Bundles many unrelated background jobs into one Runnable: the constructor stores an int type and
 * a target object, and run() switches on the type, casts the target to the class that case expects
 * and does that job. Jobs include NIO selector loops that register pending socket channels and
 * dispatch connect and read events, pool drains that start queued connections, a config fetch and
 * a crash-log POST over HttpURLConnection, storage-edit flushing, reconnect and heartbeat
 * scheduling, and a location-cache save. Types 0 through 28 each have their own case, and any
 * other value runs the location-cache save. Nothing checks that type and target agree, so a
 * mismatched pair fails with ClassCastException inside run().
 */
package com.sankuai.meituan.location.collector.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.compose.foundation.pager.C;
import androidx.compose.foundation.text.selection.y;
import androidx.core.view.U;
import androidx.media3.common.util.m;
import androidx.viewpager.widget.ViewPager;

import com.dianping.logreportswitcher.LogReportConfig;
import com.dianping.logreportswitcher.LogReportGlobals;
import com.dianping.logreportswitcher.utils.DistributionInfo;
import com.dianping.logreportswitcher.utils.LogReportStarter;
import com.dianping.logreportswitcher.utils.LogReportUtils;
import com.dianping.monitor.impl.MetricMonitor;
import com.dianping.monitor.impl.ReportState;
import com.dianping.monitor.metric.MetricSender;
import com.dianping.networklog.LogUploader;
import com.dianping.networklog.Logan;
import com.dianping.networklog.TraceHolder;
import com.dianping.networklog.UploadRecord;
import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvlbservice.LbService;
import com.dianping.nvlbservice.WrapperHolder;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.shark.SharkTask;
import com.dianping.nvnetwork.shark.monitor.MonitorHolder;
import com.dianping.nvnetwork.shark.monitor.ReportScheduler;
import com.dianping.nvnetwork.shark.monitor.SharkMonitor;
import com.dianping.nvnetwork.tunnel2.PendingRegistration;
import com.dianping.nvnetwork.tunnel2.TunnelConnection;
import com.dianping.nvnetwork.tunnel2.TunnelPool;
import com.dianping.nvnetwork.tunnel2.TunnelSelector;
import com.dianping.nvnetwork.tunnel2.TunnelSession;
import com.dianping.nvnetwork.tunnel2.TunnelTask;
import com.dianping.nvnetwork.tunnel2.TunnelThread;
import com.dianping.nvtunnelkit.core.TaskScheduler;
import com.dianping.nvtunnelkit.ext.HeartbeatScheduler;
import com.dianping.nvtunnelkit.kit.ReconnectTask;
import com.dianping.nvtunnelkit.nio.NioChannelHandler;
import com.dianping.nvtunnelkit.nio.NioRegistration;
import com.dianping.nvtunnelkit.nio.NioSelectorOpt;
import com.dianping.nvtunnelkit.utils.NetworkUtils;
import com.dianping.sdk.pike.PikeListener;
import com.dianping.sdk.pike.PikeResultHandler;
import com.dianping.sdk.pike.packet.HeartbeatPacket;
import com.dianping.sdk.pike.service.PikeClient;
import com.dianping.sdk.pike.service.PikeHolderTask;
import com.dianping.sdk.pike.service.PikeRequest;
import com.dianping.sdk.pike.service.TunnelEventTask;
import com.dianping.sharkpush.ChildViewHelper;
import com.dianping.sharkpush.SharkPushConnection;
import com.dianping.sharkpush.SharkPushService;
import com.dianping.sharkpush.SharkPushTunnelPool;
import com.dianping.sharkpush.SharkPushUtils;
import com.meituan.android.cipstorage.StorageEditor;
import com.meituan.android.common.horn.HornConfig;
import com.meituan.android.common.horn.HornRequest;
import com.meituan.android.common.locate.MultiMessageHandler;
import com.meituan.android.common.locate.cache.LocationCache;
import com.meituan.android.common.locate.provider.BeaconScanCallback;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.metrics.SwitchState;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Instances hold no state besides the two final fields, so the same object can be posted again, as
 * case 1 does through postOnAnimation.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run(); values without a case, negative ones included, run the default
     * location-cache save.
     */
    public final int taskType;
    /**
     * Job target; each case casts it to the class that case expects.
     */
    public final Object taskTarget;

    /**
     * Stores both values as given, without checking them against each other.
     */
    public TaskRunnable(int i, Object obj) {
        this.taskType = i;
        this.taskTarget = obj;
    }

    /**
     * Runs forever on the calling thread; nothing inside returns, and an Exception in one pass is
     * printed before the next pass starts.
     */
    private final void runSelectorLoop() {
        TunnelSelector tunnelSelector = (TunnelSelector)this.taskTarget;
        Logan.w("NioSelectorRunnable run", 4);
        while (true) {
            try {
                // Channels are registered here, on the selector thread, since
                // SelectableChannel.register can block while another thread is inside select on
                // the same selector.
                if (!((ConcurrentHashMap)tunnelSelector.pendingRegistrations).isEmpty()) {
                    ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)tunnelSelector.pendingRegistrations;
                    // Entries are removed while iterating, which the weakly consistent
                    // ConcurrentHashMap iterator allows; an entry added meanwhile is picked up in
                    // this pass or the next.
                    for (Map.Entry entry : (Set<Map.Entry>)concurrentHashMap.entrySet()) {
                        try {
                            ((SocketChannel)entry.getKey()).register((Selector)tunnelSelector.selector, ((PendingRegistration)entry.getValue()).interestOps, ((PendingRegistration)entry.getValue()).handler);
                        } catch (Exception e) {
                            // A channel that cannot be registered, for example a closed channel,
                            // has its handler closed, and the entry is still dropped below so it
                            // is not tried again.
                            if (((PendingRegistration)entry.getValue()).handler != null) {
                                ((PendingRegistration)entry.getValue()).handler.close();
                            }
                        }
                        concurrentHashMap.remove(entry.getKey());
                    }
                }
                int selectNow;
                // wakeupState: a positive value makes this pass poll without blocking; otherwise
                // it is set to -1 for the blocking select and reset to 0 once select returns.
                if (((AtomicInteger)tunnelSelector.wakeupState).get() > 0) {
                    selectNow = ((Selector)tunnelSelector.selector).selectNow();
                } else {
                    ((AtomicInteger)tunnelSelector.wakeupState).set(-1);
                    // Blocks at most five seconds, so pending registrations are looked at again at
                    // least that often even without a wakeup.
                    selectNow = ((Selector)tunnelSelector.selector).select(5000L);
                }
                ((AtomicInteger)tunnelSelector.wakeupState).set(0);
                // A zero count skips key handling for this pass.
                Set<SelectionKey> selectedKeys = selectNow > 0 ? ((Selector)tunnelSelector.selector).selectedKeys() : null;
                if (selectedKeys == null) {
                    continue;
                }
                Iterator<SelectionKey> it3 = selectedKeys.iterator();
                while (it3.hasNext()) {
                    SelectionKey next = it3.next();
                    Object attachment = next.attachment();
                    // Keys with any other attachment are not dispatched, but they still leave the
                    // selected set and lose their ready bits below.
                    if (attachment != null && attachment instanceof TunnelConnection) {
                        TunnelConnection tunnelConnection = (TunnelConnection)attachment;
                        // Connect is checked before read, so a key ready for both only gets its
                        // connect handled in this pass, while both ready bits are cleared below.
                        if (next.isValid() && next.isConnectable()) {
                            try {
                                SocketChannel socketChannel = (SocketChannel)next.channel();
                                if (socketChannel.isConnectionPending()) {
                                    // finishConnect completes the non-blocking connect; if it
                                    // throws, the connection hears about it through
                                    // onConnectFailed instead of onConnected.
                                    socketChannel.finishConnect();
                                    tunnelConnection.onConnected();
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                tunnelConnection.onConnectFailed(e2);
                            }
                        } else if (next.isValid() && next.isReadable()) {
                            tunnelConnection.onReadable();
                        }
                    }
                    // Selected keys must be removed by hand, since a Selector never clears its
                    // selected-key set itself.
                    it3.remove();
                    try {
                        // x ^ -1 is bitwise NOT, so ready operations are dropped from the interest
                        // set: interest OP_READ|OP_CONNECT (1|8 = 9) with ready OP_CONNECT (8)
                        // gives 9 & ~8 = 1, read only. A dropped operation is not selected again
                        // until something adds it back.
                        next.interestOps(next.interestOps() & (next.readyOps() ^ -1));
                    } catch (CancelledKeyException cancelled) {
                        // Reached when the key was cancelled during dispatch; cancelling an
                        // already cancelled key has no further effect.
                        next.cancel();
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Same loop as the case 14 one, but it ends on its own: loopCount counts passes, and once it
     * reaches limit while NioSelectorOpt.hasPendingWork reports false, the method returns.
     */
    private final void runOptSelectorLoop() {
        NioSelectorOpt nioSelectorOpt = (NioSelectorOpt)this.taskTarget;
        SkyeyeConfig.logInfo((String)nioSelectorOpt.tag, "NioSelectorOptRunnable run");
        while (true) {
            try {
                // Connect and read events reset loopCount to 0, so only idle passes count toward
                // the limit. With a limit of 3 and no traffic, three timed-out selects of five
                // seconds each, about fifteen seconds, end the loop.
                if (nioSelectorOpt.loopCount >= nioSelectorOpt.limit && !NioSelectorOpt.hasPendingWork(nioSelectorOpt)) {
                    return;
                }
                if (!((ConcurrentHashMap)nioSelectorOpt.pendingRegistrations).isEmpty()) {
                    ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)nioSelectorOpt.pendingRegistrations;
                    for (Map.Entry entry : (Set<Map.Entry>)concurrentHashMap.entrySet()) {
                        try {
                            ((SocketChannel)entry.getKey()).register((Selector)nioSelectorOpt.selector, ((NioRegistration)entry.getValue()).interestOps, ((NioRegistration)entry.getValue()).handler);
                        } catch (Exception e) {
                            // A failed registration is passed to the handler's onError instead of
                            // closing the handler; the entry is dropped either way.
                            NioChannelHandler tunnelConnection = ((NioRegistration)entry.getValue()).handler;
                            ((NioRegistration)entry.getValue()).handler.onError(e);
                        }
                        concurrentHashMap.remove(entry.getKey());
                    }
                }
                int selectNow;
                if (((AtomicInteger)nioSelectorOpt.wakeupState).get() > 0) {
                    selectNow = ((Selector)nioSelectorOpt.selector).selectNow();
                } else {
                    ((AtomicInteger)nioSelectorOpt.wakeupState).set(-1);
                    selectNow = ((Selector)nioSelectorOpt.selector).select(5000L);
                }
                ((AtomicInteger)nioSelectorOpt.wakeupState).set(0);
                // Counted after every select, including passes that select nothing; the events
                // below may reset it.
                nioSelectorOpt.loopCount++;
                Set<SelectionKey> selectedKeys = selectNow > 0 ? ((Selector)nioSelectorOpt.selector).selectedKeys() : null;
                if (selectedKeys == null) {
                    continue;
                }
                Iterator<SelectionKey> it3 = selectedKeys.iterator();
                while (it3.hasNext()) {
                    SelectionKey next = it3.next();
                    // The key leaves the selected set before dispatch, so a handler that throws
                    // does not leave the key behind to be iterated again.
                    it3.remove();
                    Object attachment = next.attachment();
                    if (attachment instanceof NioChannelHandler) {
                        NioChannelHandler handler = (NioChannelHandler)attachment;
                        // An invalid key, cancelled or with a closed channel, is reported as an
                        // error rather than dispatched.
                        if (!next.isValid()) {
                            handler.onError(new RuntimeException("key is not valid."));
                        } else if (next.isConnectable()) {
                            try {
                                SocketChannel socketChannel = (SocketChannel)next.channel();
                                // A connectable key without a pending connect is reported to the
                                // handler as an IOException.
                                if (socketChannel.isConnectionPending()) {
                                    socketChannel.finishConnect();
                                    if (handler.connection.state.code == 2) {
                                        handler.onConnected(true);
                                    }
                                    // connection.connect() runs after every successful
                                    // finishConnect whatever the state code; onConnected(true)
                                    // runs before it only when the code is 2.
                                    handler.connection.connect();
                                    nioSelectorOpt.loopCount = 0;
                                } else {
                                    handler.onError(new IOException("connection not initiated."));
                                }
                            } catch (Exception e2) {
                                SkyeyeConfig.logException((String)nioSelectorOpt.tag, e2);
                                handler.onError(e2);
                            }
                        } else if (next.isReadable()) {
                            handler.onReadable();
                            nioSelectorOpt.loopCount = 0;
                        } else {
                            SkyeyeConfig.logInfo((String)nioSelectorOpt.tag, "key is not handle.");
                        }
                        // state 2 keeps the current interest set untouched
                        if (handler.connection.state.code == 2) {
                            continue;
                        }
                    }
                    try {
                        // Keys without a NioChannelHandler attachment always reach this ready-bit
                        // clearing, as in the case 14 loop.
                        next.interestOps(next.interestOps() & (next.readyOps() ^ -1));
                    } catch (Exception e3) {
                        // Here a failure cancels the key, logs it and passes it to the handler's
                        // onError, so the handler learns its key is gone.
                        next.cancel();
                        SkyeyeConfig.logError((String)nioSelectorOpt.tag, "interestOps err.", e3);
                        if (attachment instanceof NioChannelHandler) {
                            ((NioChannelHandler)attachment).onError(e3);
                        }
                    }
                }
            } catch (Exception e4) {
                SkyeyeConfig.logException((String)nioSelectorOpt.tag, e4);
            }
        }
    }

    /**
     * Fails every queued request with code -64 and message login timeout, empties the queue, and
     * clears loginPending whether or not the queue had entries.
     */
    private final void onLoginTimeout() {
        PikeClient pikeClient = ((TunnelEventTask)this.taskTarget).owner;
        if (pikeClient.queuedRequests.size() > 0) {
            P.B(pikeClient.logTag, "cacheQueuedDataList timeout");
            Iterator it = pikeClient.queuedRequests.iterator();
            while (it.hasNext()) {
                pikeClient.failRequest((PikeRequest)it.next(), -64, "login timeout");
            }
            pikeClient.queuedRequests.clear();
        }
        pikeClient.loginPending.set(false);
    }

    private final void retryOnUserIdChange() {
        // The auxData monitor is held while the queue size is logged and its head is read, so both
        // see the same queue state.
        synchronized (((ChildViewHelper)this.taskTarget).auxData) {
            StringBuilder sb = new StringBuilder("userIdChangeRetryTask exec queue size: ");
            sb.append(((LinkedList)((ChildViewHelper)this.taskTarget).auxData).size());
            SharkPushUtils.logMessage("SharkPushPikeAdapter", sb.toString());
            if (((LinkedList)((ChildViewHelper)this.taskTarget).auxData).peek() != null) {
                throw new ClassCastException();
            }
            ((ChildViewHelper)this.taskTarget).getClass();
        }
    }

    /**
     * A failure to register the connectivity receiver is only printed; afterwards message 1003 is
     * posted on the service handler after pushTimeoutMs either way.
     */
    private final void registerNetworkReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            MultiMessageHandler handler = ((SharkPushService)this.taskTarget).handler;
            // The receiver object is built with argument 4 and given the service handler in field
            // b_3 before being registered on the global context.
            m dispatchReceiver = new m(4);
            dispatchReceiver.b_3 = handler;
            NVGlobal.context().registerReceiver(dispatchReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((SharkPushService)this.taskTarget).handler.sendEmptyMessageDelayed(1003, ((SharkPushService)this.taskTarget).pushTimeoutMs);
    }

    /**
     * Starts queued connections until activeCount equals maxConnections or the pending queue is
     * empty, then returns; the calling thread is held for the whole drain, one-second waits
     * included.
     */
    private final void drainConnectQueue() {
        while (true) {
            SharkPushTunnelPool pool = (SharkPushTunnelPool)this.taskTarget;
            if (pool.activeCount == pool.maxConnections || pool.pendingConnections.isEmpty()) {
                return;
            }
            while (true) {
                int size;
                synchronized (pool) {
                    // Only this size read and the add below take the pool lock; the poll and the
                    // connect run outside it.
                    size = pool.connections.size();
                }
                // A connection is polled only while connections holds no more than maxConnections
                // entries; otherwise the code waits below.
                if (size <= pool.maxConnections) {
                    TunnelConnection connection = (SharkPushConnection)pool.pendingConnections.poll();
                    if (connection != null) {
                        SharkPushUtils.logMessage("Sharkpush Tunnel", "start connect to : " + connection.address);
                        // connectingCount goes up before connect starts; the pool is passed to
                        // connect with a 5000 ms timeout, and the connection is added to
                        // connections afterwards.
                        pool.connectingCount.incrementAndGet();
                        connection.connect(5000, pool);
                        synchronized (pool) {
                            pool.connections.add(connection);
                        }
                        // Goes straight back to poll the next pending connection without waiting.
                        continue;
                    }
                }
                // pool is full or nothing to poll: wait before checking again
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // After the wait, the outer loop checks activeCount and the pending queue again.
                break;
            }
        }
    }

    /**
     * Writes the editor's pending changes to the storage center: a snapshot is taken under the
     * editor's lock, and the storage calls run after the lock is released.
     */
    private final void flushPendingEdits() {
        HashMap hashMap;
        boolean clearAll;
        synchronized (this.taskTarget) {
            // A cleared editor wipes the whole storage type and returns, so no pending value is
            // written in that run.
            if (((StorageEditor)this.taskTarget).cleared) {
                hashMap = null;
                clearAll = true;
            } else {
                // Copied so that later edits to pendingValues cannot change the map during the
                // write loop.
                hashMap = new HashMap(((StorageEditor)this.taskTarget).pendingValues);
                clearAll = false;
            }
        }
        if (clearAll) {
            ((StorageEditor)this.taskTarget).storage.center.clearByConfig(((StorageEditor)this.taskTarget).storage.storageType);
            return;
        }
        // HashMap order is unspecified, so keys are written in no set order, and values of types
        // not listed below are skipped. For example, {a: true, b: the editor} gives setBoolean for
        // a and remove for b.
        for (Map.Entry entry : (Set<Map.Entry>)hashMap.entrySet()) {
            String str = (String)entry.getKey();
            Object value = entry.getValue();
            // the editor itself marks a removed key
            if (value == ((StorageEditor)this.taskTarget)) {
                ((StorageEditor)this.taskTarget).storage.center.remove(str, ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof Boolean) {
                ((StorageEditor)this.taskTarget).storage.center.setBoolean(str, ((Boolean)value).booleanValue(), ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof Integer) {
                ((StorageEditor)this.taskTarget).storage.center.setInteger(str, ((Integer)value).intValue(), ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof Long) {
                ((StorageEditor)this.taskTarget).storage.center.setLong(str, ((Long)value).longValue(), ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof Float) {
                ((StorageEditor)this.taskTarget).storage.center.setFloat(str, ((Float)value).floatValue(), ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof String) {
                ((StorageEditor)this.taskTarget).storage.center.setString(str, (String)value, ((StorageEditor)this.taskTarget).storage.storageType);
            } else if (value instanceof Set) {
                ((StorageEditor)this.taskTarget).storage.center.setStringSet(str, (Set)value, ((StorageEditor)this.taskTarget).storage.storageType);
            }
        }
    }

    /**
     * Submits the request returned by the target's b() to the HornConfig instance, on whatever
     * thread runs this task.
     */
    private final void submitHornConfig() {
        HornRequest createRequest = ((C)this.taskTarget).b();
        HornConfig.getInstance().submit(createRequest);
    }

    /**
     * Dispatches on taskType; every case returns, and case 1 may repost this same object through
     * postOnAnimation.
     */
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Any Throwable, Errors included, is logged, so a failing wrapped Runnable never
                // reaches the thread running this one.
                try {
                    ((Runnable)this.taskTarget).run();
                    return;
                } catch (Throwable th) {
                    LogUtils.log(TaskRunnable.class, th);
                    return;
                }
            case 1: {
                androidx.core.widget.d autoScroller = (androidx.core.widget.d)this.taskTarget;
                // Work happens only while flag o is set; every pass that returns without posting
                // either clears o or found it already clear, which ends the frame chain.
                if (autoScroller.o) {
                    androidx.core.widget.a scrollState = autoScroller.a;
                    // Flag m marks the first pass, which records the current time in e and f, sets
                    // g to -1 and h to 0.5 so the delta below has a start time.
                    if (autoScroller.m) {
                        autoScroller.m = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollState.e = currentAnimationTimeMillis;
                        scrollState.g = -1L;
                        scrollState.f = currentAnimationTimeMillis;
                        scrollState.h = 0.5f;
                    }
                    long j = scrollState.g;
                    // Continues while g is unset (g <= 0) or the current time is still within g +
                    // i; past that, o is cleared and the chain stops.
                    if (j <= 0 || AnimationUtils.currentAnimationTimeMillis() <= j + scrollState.i) {
                        if (!autoScroller.e()) {
                            autoScroller.o = false;
                            return;
                        }
                        View view = autoScroller.c;
                        // Flag n sends the view one ACTION_CANCEL (action 3) MotionEvent at zero
                        // coordinates, then is cleared so it is sent only once.
                        if (autoScroller.n) {
                            autoScroller.n = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // f holds the time of the last step; 0 means the start step never ran, so
                        // the job throws.
                        if (scrollState.f == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                        float interpolate = scrollState.a(currentAnimationTimeMillis2);
                        long elapsed = currentAnimationTimeMillis2 - scrollState.f;
                        scrollState.f = currentAnimationTimeMillis2;
                        // Delta = elapsed ms × (−4t² + 4t) × d_3, with t from a() at the current
                        // time. With 16 ms elapsed, t = 0.5 and d_3 = 2, that is 16 × 1 × 2 = 32;
                        // at t = 0 or 1 the factor is 0. The int cast truncates toward zero.
                        int i = (int)(elapsed * ((-4.0f * interpolate * interpolate) + (4.0f * interpolate)) * scrollState.d_3);
                        autoScroller.q.scrollListBy(i);
                        WeakHashMap animatorMap = U.a;
                        // Reposts this runnable for the next animation frame, so each frame
                        // scrolls again until one of the stop conditions above clears o.
                        view.postOnAnimation(this);
                        return;
                    }
                    autoScroller.o = false;
                    return;
                }
                return;
            }
            case 2: {
                ViewPager viewPager = (ViewPager)this.taskTarget;
                // Sets the pager's scroll state to 0, SCROLL_STATE_IDLE, before calling q().
                viewPager.setScrollState(0);
                viewPager.q();
                return;
            }
            case 3: {
                ArrayList list = new ArrayList();
                ((BeaconScanCallback)this.taskTarget).onScanFinished(list);
                return;
            }
            case 4: {
                // fetches the log report switch configuration
                LogReportConfig logReportConfig = (LogReportConfig)this.taskTarget;
                // The query asks for op=all, v=3 and an uncompressed body, and the app id and
                // version code are appended after it. The settings logreport.server and
                // logreport.test.server (with useTestServer) name the host.
                StringBuilder urlBuilder = y.s(System.getProperty(LogReportStarter.useTestServer ? "logreport.test.server" : "logreport.server", "http://127.0.0.1:8440") + "/broker-service/api/config?op=all&v=3&", "appId=");
                urlBuilder.append(logReportConfig.getAppId());
                urlBuilder.append("&appVersion=");
                SwitchState environment = LogReportGlobals.state;
                urlBuilder.append(LogReportUtils.getVersionCode((Context)environment.context));
                urlBuilder.append("&compress=false");
                String url = urlBuilder.toString();
                InputStream inputStream = null;
                HttpURLConnection httpURLConnection = null;
                try {
                    // GET request with a 15 s read and a 20 s connect timeout; headers come from
                    // LogReportUtils.buildReportParams, and null entries are skipped.
                    httpURLConnection = (HttpURLConnection)new URL(url).openConnection();
                    Set entrySet = LogReportUtils.buildReportParams((Context)environment.context, logReportConfig).entrySet();
                    entrySet.toString();
                    environment.isDebug();
                    Iterator it = entrySet.iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry)it.next();
                        if (entry != null) {
                            httpURLConnection.setRequestProperty((String)entry.getKey(), (String)entry.getValue());
                        }
                    }
                    httpURLConnection.setReadTimeout(15000);
                    httpURLConnection.setConnectTimeout(20000);
                    httpURLConnection.setRequestMethod("GET");
                    // getInputStream throws for error statuses, which sends the run to the catch
                    // below, where the distribution info and the cache are cleared.
                    inputStream = httpURLConnection.getInputStream();
                    int responseCode = httpURLConnection.getResponseCode();
                    DistributionInfo.getInstance().getClass();
                    // Stored distribution info is cleared as soon as a response arrives, before
                    // the body is checked, so a non-2xx code leaves it empty.
                    DistributionInfo.clear();
                    // Integer division keeps codes 200 to 299: 204 / 100 is 2, while 304 / 100 is
                    // 3.
                    if (responseCode / 100 == 2) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        // Reads in 1 KB chunks until read returns -1, holding the whole body in
                        // memory.
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read < 0) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        if (byteArray != null && byteArray.length != 0) {
                            // The body goes through LogReportUtils.gunzip; a null or empty result
                            // ends the run with nothing updated and the cache untouched.
                            byte[] gunzip = LogReportUtils.gunzip(byteArray);
                            SwitchState currentEnvironment = LogReportGlobals.state;
                            currentEnvironment.isDebug();
                            if (gunzip != null && gunzip.length != 0) {
                                // new String(byte[]) decodes with the platform default charset.
                                String content = new String(gunzip);
                                int responseCode2 = httpURLConnection.getResponseCode();
                                currentEnvironment.isDebug();
                                if (responseCode2 / 100 == 2) {
                                    currentEnvironment.isDebug();
                                    if (!TextUtils.isEmpty(content)) {
                                        JSONObject jSONObject = new JSONObject(content);
                                        // Distribution info is updated from the raw text before
                                        // the hertz check; if hertz is missing, optJSONArray
                                        // returns null, toString throws, and the catch clears the
                                        // info again.
                                        DistributionInfo.getInstance().update(content);
                                        jSONObject.optJSONArray("hertz").toString();
                                        // Every branch that reaches a decoded body clears the
                                        // LogReportStarter cache.
                                        LogReportStarter.clearCache();
                                    } else {
                                        LogReportStarter.clearCache();
                                    }
                                } else {
                                    currentEnvironment.isDebug();
                                    LogReportStarter.clearCache();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any Exception, JSON parse errors included, clears both the distribution info
                    // and the cache.
                    DistributionInfo.getInstance().getClass();
                    DistributionInfo.clear();
                    LogReportStarter.clearCache();
                    if (LogReportGlobals.state.isDebug()) {
                        Log.getStackTraceString(e);
                    }
                } catch (Error e) {
                    // Errors such as OutOfMemoryError are handled the same way as Exceptions.
                    DistributionInfo.getInstance().getClass();
                    DistributionInfo.clear();
                    LogReportStarter.clearCache();
                    if (LogReportGlobals.state.isDebug()) {
                        Log.getStackTraceString(e);
                    }
                } finally {
                    // Stream and connection are released on every path; close and disconnect
                    // failures are only printed.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (httpURLConnection != null) {
                        try {
                            httpURLConnection.disconnect();
                        } catch (AssertionError e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Reset after every run, success or failure, because the finally block always lets
                // control reach this line.
                LogReportStarter.started.set(false);
                return;
            }
            case 5: {
                // posts the crash log; failures are ignored
                HttpURLConnection httpURLConnection = null;
                OutputStream outputStream = null;
                InputStream inputStream = null;
                try {
                    // ReportState.debugMode picks the test or the production host; input and
                    // output are both enabled so the body can be written and the reply read.
                    httpURLConnection = (HttpURLConnection)new URL(ReportState.debugMode ? "https://report-test.example/broker-service/crashlog" : "https://report.example/broker-service/crashlog").openConnection();
                    httpURLConnection.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setReadTimeout(15000);
                    httpURLConnection.setDoInput(true);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setRequestMethod("POST");
                    outputStream = httpURLConnection.getOutputStream();
                    // The body is the JSON text in the platform default charset, sent under a
                    // form-urlencoded Content-Type.
                    outputStream.write(((JSONObject)this.taskTarget).toString().getBytes());
                    // Opening the input stream and reading the response code complete the
                    // exchange; the reply itself is not used.
                    inputStream = httpURLConnection.getInputStream();
                    httpURLConnection.getResponseCode();
                } catch (Exception e) {
                } catch (Error e) {
                } finally {
                    // Resources are closed in order: output stream, input stream, then the
                    // connection.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return;
            }
            case 6: {
                MetricMonitor monitorReporter = (MetricMonitor)this.taskTarget;
                // getClass() throws NullPointerException for a null target before anything is
                // queued.
                monitorReporter.getClass();
                // Work moves to a task of the other TaskRunnable class, type 7, on
                // MetricMonitor.executor, so this run returns at once.
                Runnable triggerRunnable = new com.meituan.android.common.locate.locator.trigger.TaskRunnable(7, monitorReporter);
                MetricMonitor.executor.execute(triggerRunnable);
                return;
            }
            case 7: {
                MetricSender metricSender = (MetricSender)this.taskTarget;
                metricSender.getClass();
                // Work moves to a task of the other TaskRunnable class, type 8, on
                // MetricSender.EXECUTOR.
                Runnable triggerRunnable2 = new com.meituan.android.common.locate.locator.trigger.TaskRunnable(8, metricSender);
                MetricSender.EXECUTOR.execute(triggerRunnable2);
                return;
            }
            case 8:
                try {
                    NetworkInfo networkInfo = ((LogUploader)this.taskTarget).getNetworkInfo();
                    // Records are drained and resent only when a network is connected; otherwise
                    // drain() is not called at all.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        // Each drained record goes to Logan.s with all of its fields and the flag
                        // true; any Exception ends the loop silently.
                        Iterator records = TraceHolder.trace.drain().iterator();
                        while (records.hasNext()) {
                            UploadRecord record = (UploadRecord)records.next();
                            Logan.s(record.tag, record.message, record.type, record.timestamp, record.extra, true, record.stackTrace, record.flag);
                        }
                    }
                } catch (Exception e) {
                }
                return;
            case 9: {
                SharkTask sharkTask = (SharkTask)this.taskTarget;
                // started is read and then set in two steps; once it is true, later runs return
                // without refreshing.
                if (!sharkTask.started.get()) {
                    sharkTask.started.set(true);
                    ((LbService)sharkTask.lbHolder.value).refresh();
                    return;
                }
                return;
            }
            case 10: {
                ReportScheduler reportScheduler = ((SharkMonitor)this.taskTarget).reportScheduler;
                // compareAndSet lets only the first run call schedule(10000); later runs skip it.
                if (reportScheduler.scheduled.compareAndSet(false, true)) {
                    reportScheduler.schedule(10000);
                }
                SharkMonitor sharkMonitor = (SharkMonitor)this.taskTarget;
                Context context = sharkMonitor.context;
                MonitorHolder listener = new MonitorHolder(sharkMonitor);
                CopyOnWriteArraySet copyOnWriteArraySet = NetworkUtils.listeners;
                if (TextUtils.isEmpty("shark")) {
                    return;
                }
                // A new MonitorHolder for this monitor is added to the shared listener set on
                // every run.
                NetworkUtils.listeners.add(listener);
                if (NetworkUtils.instance != null) {
                    return;
                }
                // instance is checked again under the class lock before NetworkUtils.init is
                // called with the application context.
                synchronized (NetworkUtils.class) {
                    if (NetworkUtils.instance != null) {
                        return;
                    }
                    NetworkUtils.init(context.getApplicationContext());
                    return;
                }
            }
            // Fails the TunnelConnection held in field c_3 with the reason timeout.
            case 11:
                ((TunnelConnection)((androidx.core.provider.a)this.taskTarget).c_3).failWithReason("timeout");
                return;
            case 12: {
                // Closes each session in list order; an exception from one close stops the rest.
                Iterator sessions = ((ArrayList)this.taskTarget).iterator();
                while (sessions.hasNext()) {
                    ((TunnelSession)sessions.next()).close();
                }
                return;
            }
            // Same drain as drainConnectQueue, for a TunnelPool, with a 10000 ms connect timeout
            // and the pending queue checked again before each poll.
            case 13:
                while (true) {
                    TunnelPool pool = (TunnelPool)this.taskTarget;
                    if (pool.activeCount == pool.maxConnections || pool.pending.isEmpty()) {
                        return;
                    }
                    while (true) {
                        int size;
                        synchronized (pool) {
                            size = pool.connections.size();
                        }
                        if (size <= pool.maxConnections && !pool.pending.isEmpty()) {
                            TunnelConnection tunnelSession = (TunnelSession)pool.pending.poll();
                            if (tunnelSession != null) {
                                Objects.toString(tunnelSession.address);
                                pool.connectingCount.incrementAndGet();
                                tunnelSession.connect(10000, pool);
                                synchronized (pool) {
                                    pool.connections.add(tunnelSession);
                                }
                                continue;
                            }
                        }
                        try {
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            case 14:
                runSelectorLoop();
                return;
            case 15:
                // Under the pendingTasks lock, each pending task gets a message with its request
                // id in b and -157 in a_3, dispatched through the session; then the list is
                // emptied and currentTask cleared, so nothing stays pending.
                synchronized (((TunnelThread)this.taskTarget).session.pendingTasks) {
                    Iterator tasks = ((TunnelThread)this.taskTarget).session.pendingTasks.iterator();
                    while (tasks.hasNext()) {
                        TunnelTask task = (TunnelTask)tasks.next();
                        androidx.media3.common.util.n message = new androidx.media3.common.util.n();
                        message.b = task.request.requestId;
                        message.a_3 = -157;
                        ((TunnelThread)this.taskTarget).session.dispatch(message);
                    }
                    ((TunnelThread)this.taskTarget).session.pendingTasks.clear();
                    ((TunnelThread)this.taskTarget).session.currentTask = null;
                }
                return;
            case 16:
                ((TunnelSession)this.taskTarget).close();
                return;
            case 17:
                ((TunnelPacket)this.taskTarget).release();
                return;
            case 18: {
                androidx.core.app.b heartbeatTask = (androidx.core.app.b)this.taskTarget;
                try {
                    // Sleeps intervalMillis on the running thread and returns; an interrupt or a
                    // negative interval lands in the catch and is logged.
                    Thread.sleep(((HeartbeatScheduler)heartbeatTask.target).intervalMillis);
                    return;
                } catch (Throwable th) {
                    SkyeyeConfig.logException(((HeartbeatScheduler)heartbeatTask.target).tag, th);
                    return;
                }
            }
            case 19:
                // Nothing is scheduled once the owner is closed, or when shouldReconnect() returns
                // false.
                if (!((ReconnectTask)this.taskTarget).owner.closed.get()) {
                    ((ReconnectTask)this.taskTarget).owner.state.getClass();
                    if (!((ReconnectTask)this.taskTarget).shouldReconnect()) {
                        SkyeyeConfig.logInfo(((ReconnectTask)this.taskTarget).tag, "no need to reconnect.");
                    } else {
                        ReconnectTask reconnectTask = (ReconnectTask)this.taskTarget;
                        reconnectTask.reconnectAttempts++;
                        // Attempts are capped at 14: a count of 14 becomes 15 and is set back to
                        // 14, so O.q is never called with more than 14.
                        if (reconnectTask.reconnectAttempts > 14) {
                            reconnectTask.reconnectAttempts = 14;
                        }
                        // Delay is O.q of the attempt count, multiplied by 1000 to give
                        // milliseconds.
                        long delay = O.q(reconnectTask.reconnectAttempts) * 1000L;
                        SkyeyeConfig.logInfo(reconnectTask.tag, "triggerReconnect Task, time: " + delay);
                        TaskScheduler taskScheduler = TaskScheduler.DEFAULT;
                        // Cancelling first means repeated triggers replace the queued
                        // reconnectRunnable on TaskScheduler.DEFAULT instead of adding another.
                        taskScheduler.cancel(reconnectTask.reconnectRunnable);
                        taskScheduler.postDelayed(reconnectTask.reconnectRunnable, delay);
                    }
                }
                return;
            case 20:
                runOptSelectorLoop();
                return;
            case 21: {
                PikeListener pikeListener = (PikeListener)this.taskTarget;
                // The heartbeat is sent only when sendingHeartbeat flips from false to true,
                // connected is true and a client exists.
                if (pikeListener.sendingHeartbeat.compareAndSet(false, true) && pikeListener.connected.get() && pikeListener.client != null) {
                    HeartbeatPacket heartbeatPacket = new HeartbeatPacket(0);
                    pikeListener.config.getClass();
                    pikeListener.config.getClass();
                    if (pikeListener.retryCount.get() == 0) {
                        pikeListener.config.getClass();
                    }
                    pikeListener.retryCount.get();
                    pikeListener.getClass();
                    // This runnable is given to a PikeResultHandler built with 0, which serves as
                    // the callback for the send.
                    pikeListener.client.send(heartbeatPacket, new PikeResultHandler(0, this));
                    return;
                }
                return;
            }
            case 22: {
                WrapperHolder holder = ((PikeHolderTask)this.taskTarget).holder;
                // Refresh runs only when the task has a holder.
                if (holder != null) {
                    ((LbService)holder.value).refresh();
                    return;
                }
                return;
            }
            case 23:
                onLoginTimeout();
                return;
            case 24:
                retryOnUserIdChange();
                return;
            case 25:
                registerNetworkReceiver();
                return;
            case 26:
                drainConnectQueue();
                return;
            case 27:
                flushPendingEdits();
                return;
            case 28:
                submitHornConfig();
                return;
            default:
                try {
                    // Under the cache lock, an existing database is opened and the in-memory
                    // entries are saved to it; with no database, nothing is written.
                    synchronized (((LocationCache)this.taskTarget).lock) {
                        if (((LocationCache)this.taskTarget).database != null) {
                            ((LocationCache)this.taskTarget).database.open();
                            ((LocationCache)this.taskTarget).database.save(((LocationCache)this.taskTarget).entries);
                            LogUtils.d("Gears load locations from database success");
                        }
                    }
                    return;
                } catch (Exception e) {
                    // Exceptions are logged and dropped; loaded is set to true in the finally on
                    // every path, failed or skipped saves included.
                    LogUtils.log(e);
                    return;
                } finally {
                    ((LocationCache)this.taskTarget).loaded = true;
                }
        }
    }
}
