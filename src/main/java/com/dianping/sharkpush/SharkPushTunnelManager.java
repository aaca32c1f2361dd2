/*
 * Manages the single push tunnel: it decides when to open a connection, runs delayed work on a
 * handler bound to ThreadUtil's looper, and republishes connection events on RxBus.
 * checkConnection builds a connector when its guards pass and none exists. Connection callbacks
 * reach handleMessage, which maps connect, close and data messages to bus messages and records
 * pushState. onStateChanged either schedules a delayed task while a connection exists, or cancels
 * it and calls checkConnection. Shared state sits in atomic references so racing callbacks cannot
 * install two tasks or two connectors.
 */
package com.dianping.sharkpush;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.StateListener;
import com.dianping.nvnetwork.tunnel.TunnelConfig;
import com.dianping.nvnetwork.tunnel2.TunnelConnector;
import com.dianping.nvnetwork.tunnel2.TunnelEvent;
import com.dianping.nvtunnelkit.utils.NetworkUtils;
import com.dianping.nvnetwork.util.RxBus;
import com.dianping.nvnetwork.util.ThreadUtil;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable;
import com.meituan.metrics.DebugCallback;
import com.meituan.metrics.ObjectHolder;
import com.meituan.passport.PassportManager;
import com.meituan.passport.login.LoginManager;
import com.android.scancenter.scan.util.RecentDeviceCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class SharkPushTunnelManager implements StateListener {

    public final TunnelConfig tunnelConfig;
    public final AtomicReference<SharkPushConnection> connection = new AtomicReference<>();
    /**
     * Last state recorded by handleMessage. It is -10000 at first and after a close message, 10000
     * after a connect message, and data messages leave it unchanged.
     */
    public int pushState = -10000;
    public final Handler handler;

    public final Context appContext;

    public final ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set just before checkConnection calls connect. While it is true, checkConnection returns
     * without connecting.
     */
    public final AtomicBoolean connecting = new AtomicBoolean(false);

    public final ThreadPoolExecutor threadPool;

    public SharkPushTunnelManager(Context context) {
        androidx.arch.core.executor.c threadFactory = new androidx.arch.core.executor.c(3);
        threadFactory.b = new AtomicInteger(1);
        // There are zero core threads and at most five, and idle threads end after 30 seconds.
        // With a SynchronousQueue no task waits in a queue, so each task needs a free or new
        // thread.
        threadPool = new ThreadPoolExecutor(0, 5, 30, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), threadFactory);
        handler = new Handler(ThreadUtil.getLooper());
        appContext = context.getApplicationContext();
        tunnelConfig = TunnelConfig.getInstance(appContext);
        ConfigManager.getInstance().stateListener = this;
        final Scheduler scheduler = Schedulers.from(threadPool);
        // Bus messages, including those handleMessage posts, are observed on the pool rather than
        // on the posting thread.
        RxBus.getInstance().toObservable(Message.class).observeOn(scheduler)
                .subscribe(new DebugCallback(this), new PassportManager());
        RxBus.getInstance().toObservable(TunnelEvent.class)
                .onBackpressureBuffer()
                .observeOn(scheduler)
                .subscribe(new ObjectHolder(5, this));
    }

    public final void handleMessage(SharkPushConnection connection, Message message) {
        // Only messages from the current connection are forwarded
        if (connection == this.connection.get()) {
            // Example: what 1 becomes what 10000 and sets pushState to 10000, and what 4 becomes
            // 151 carrying the same payload object. Any other what leaves the new message's what
            // at 0, and that message is still posted.
            Message newMessage = new Message();
            newMessage.arg1 = 13579;
            switch (message.what) {
                case 1:
                    newMessage.what = 10000;
                    pushState = 10000;
                    break;
                case 2:
                    newMessage.what = -10000;
                    pushState = -10000;
                    break;
                case 4:
                    newMessage.what = 151;
                    newMessage.obj = message.obj;
                    break;
            }
            RxBus.getInstance().post(newMessage);
        }
    }

    public final AtomicReference<TunnelConnector> connector = new AtomicReference<>();

    @Override
    public final void onStateChanged(boolean z) {
        AtomicReference<Runnable> reconnectTask = this.reconnectTask;
        if (z) {
            // Schedule the delayed task only while a connection exists and no task is pending. The
            // delay comes from the config's close delay.
            if (reconnectTask.get() == null && connection.get() != null) {
                TaskRunnable reconnectRunnable = new TaskRunnable(26, this);
                // Retry until the task is installed or another thread has set one
                for (; ; ) {
                    if (reconnectTask.compareAndSet(null, reconnectRunnable)) {
                        long interval = ConfigManager.getInstance().getCloseDelay();
                        handler.postDelayed(reconnectRunnable, interval);
                        return;
                    }
                    if (reconnectTask.get() != null) {
                        return;
                    }
                }
            }
        } else {
            Runnable reconnectRunnable = reconnectTask.get();
            if (reconnectRunnable != null) {
                for (; ; ) {
                    // Cancel only the runnable that was read. If another thread swapped in a
                    // different one, stop and leave it.
                    if (reconnectTask.compareAndSet(reconnectRunnable, null)) {
                        handler.removeCallbacks(reconnectRunnable);
                        break;
                    }
                    if (reconnectTask.get() != reconnectRunnable) {
                        break;
                    }
                }
            }
            // Runs on every false state change, whether or not a task was cancelled.
            checkConnection();
        }
    }

    public final AtomicReference<Runnable> reconnectTask = new AtomicReference<>();

    public final void checkConnection() {
        // Guards run in order: forced close and client status first, then the NIO setting, then
        // network connectivity. A failing guard only logs and returns.
        if (ConfigManager.getInstance().forceClose || NVGlobal.clientStatus() == 10000 || (NVGlobal.clientStatus() == 10002 && ConfigManager.getInstance().closeOnClientClose)) {
            SharkPushUtils.logMessage("Sharkpush Tunnel", "checkConnection false:: force close");
        } else if (!ConfigManager.getInstance().useNio) {
            SharkPushUtils.logMessage("Sharkpush Tunnel", "checkConnection false:: not use nio");
        } else if (!NetworkUtils.isConnected(appContext)) {
            SharkPushUtils.logMessage("Sharkpush Tunnel", "checkConnection false :: checkConnection false");
        } else if (connection.get() == null && connector.get() == null) {
            // A connector is built only when neither a connection nor a connector exists. A cache
            // type of 3 selects the pool variant, and any other type selects the single tunnel.
            TunnelConfig config = this.tunnelConfig;
            TunnelConnector tunnel;
            RecentDeviceCache recentDeviceCache = config.getRecentDeviceCache();
            if (recentDeviceCache.type == 3) {
                tunnel = new SharkPushTunnelPool(this, recentDeviceCache);
            } else {
                tunnel = new SharkPushTunnel(this, config.getRecentDeviceCache());
            }
            for (; ; ) {
                // Only the thread that installs its connector goes on. If connecting is already
                // set, it returns with the connector installed but does not call connect.
                if (connector.compareAndSet(null, tunnel)) {
                    if (connecting.get()) {
                        return;
                    }
                    SharkPushUtils.logMessage("Sharkpush Tunnel", "checkConnection start");
                    connecting.set(true);
                    tunnel.connect(new LoginManager(this));
                    break;
                }
                if (connector.get() != null) {
                    break;
                }
            }
        }
    }
}
