package com.dianping.sdk.pike.service;

import android.content.Context;
import android.util.Pair;

import com.dianping.nvtunnelkit.core.TaskScheduler;
import com.dianping.nvtunnelkit.exception.SendNoConnectionException;
import com.dianping.nvtunnelkit.exception.SendTimeoutException;
import com.dianping.sdk.pike.PikeCallback;
import com.dianping.sdk.pike.PikeState;
import com.dianping.sdk.pike.RawClient;
import com.dianping.sdk.pike.packet.BasePacket;
import com.dianping.sdk.pike.packet.LoginPacket;
import com.dianping.sdk.pike.packet.Packet;
import com.dianping.sdk.pike.packet.SyncPacket;
import com.dianping.sdk.pike.packet.TopicMessagePacket;
import com.dianping.sdk.pike.util.JsonUtil2;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable;
import com.meituan.android.common.locate.util.PikeOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

/**
 * The pike client of one business (options.bizId). start() watches connectivity and opens the
 * tunnel (connection); requests wait in queuedRequests until it is up and logged in, sends wait
 * in authCacheList while auth is pending. When the tunnel can't be reached, what waits is failed.
 */
public class PikeClient {
    public static final long RETRY_DELAY_MILLIS = 5000;

    public final Context context;
    public final PikeOptions options;
    public final String logTag;
    public final ArrayList<PikeRequest> queuedRequests = new ArrayList<>();
    public final ArrayList<Pair> authCacheList = new ArrayList<>();
    public final AtomicBoolean authPending = new AtomicBoolean();
    public final AtomicBoolean authTimeoutScheduled = new AtomicBoolean();
    public final Runnable authTimeoutTask = new TaskRunnable(22, this);
    public final AtomicReference<PikeState> state = new AtomicReference<>(PikeState.NeedAuth);
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean loginPending = new AtomicBoolean();
    public final AtomicBoolean loginFailHandling = new AtomicBoolean();
    public final PikeListenerRegistry listenerRegistry = new PikeListenerRegistry();
    public final ReceiverManager receivers = new ReceiverManager(this);
    public final PikeTunnelManager tunnelManager = new PikeTunnelManager(this);
    public final TunnelController connection = new TunnelController(tunnelManager);
    /** The callback of each synced topic, which hears the messages pushed on it. */
    public final java.util.Map<String, PikeCallback> topicCallbacks = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Topic sync's state (TopicSyncTask): d this client, e the storage group of the topics'
     * records, c_3 the context, f each topic name's two-way topic/id cache.
     */
    public final androidx.compose.ui.text.p topicState = new androidx.compose.ui.text.p(0, false);
    public volatile RawClient rawClient;
    public volatile Runnable pendingTask;
    public volatile Exception lastError;
    public volatile boolean tunnelOpen;
    public volatile boolean authenticated;
    /** Login retries so far (RetryDelayOperation gives up past PikeConfig.maxRetryCount). */
    public int retryCount;

    public PikeClient(Context context, PikeOptions options) {
        this.context = context;
        this.options = options;
        this.logTag = "PikeClient/" + (options != null ? options.bizId : "");
        topicState.d = this;
        topicState.e = "pike_topic_sync";
        topicState.c_3 = context;
        topicState.f = new java.util.HashMap<String, Object>();
    }

    public static void notifyFailure(PikeCallback callback, int code, String reason) {
        if (callback != null) {
            callback.onFailed(code, reason);
        }
    }

    public String formatLog(String message) {
        return "[" + (options != null ? options.bizId : "") + "] " + message;
    }

    /** Registers for connectivity changes and opens the tunnel, once. */
    public void start() {
        if (started.compareAndSet(false, true)) {
            post(new TunnelEventTask(this, 0));
            post(new TunnelReadyTask(this, 0));
        }
    }

    public void post(Runnable task) {
        TaskScheduler.DEFAULT.post(task);
    }

    public void scheduleTask(Runnable task) {
        TaskScheduler.DEFAULT.postDelayed(task, RETRY_DELAY_MILLIS);
    }

    public void scheduleDelayed(Runnable task, long delayMillis) {
        TaskScheduler.DEFAULT.postDelayed(task, delayMillis);
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
        state.set(authenticated ? PikeState.Success : PikeState.NeedAuth);
    }

    /**
     * Starts the login on the open tunnel: TunnelEventTask 1 arms the login timeout, which fails
     * the queued requests unless the login is answered first. A retry with the tunnel down opens
     * it first; the login follows when it is ready.
     */
    public void login() {
        if (!tunnelOpen) {
            post(new TunnelReadyTask(this, 0));
            return;
        }
        if (loginPending.compareAndSet(false, true)) {
            pendingTask = new TunnelEventTask(this, 1);
            post(pendingTask);
            LoginPacket packet = new LoginPacket();
            packet.bizId = options != null ? options.bizId : "";
            send(packet, null);
        }
    }

    /**
     * A packet the server sent. The login's answer (22, status 0) logs the client in: sends held
     * while auth was pending go out. A message on a synced topic (25) goes to the topic's callback.
     */
    public void onResponse(Packet packet) {
        if (packet.command == 22) {
            LoginPacket answer = JsonUtil2.gson.fromJson(packet.dataText, LoginPacket.class);
            TaskScheduler.DEFAULT.cancel(pendingTask);
            loginPending.set(false);
            if (answer == null || answer.status != 0) {
                P.B(logTag, formatLog("login refused"));
                return;
            }
            rawClient = new RawClient(this);
            setAuthenticated(true);
            ArrayList<Pair> held;
            synchronized (authCacheList) {
                held = new ArrayList<>(authCacheList);
                authCacheList.clear();
                authPending.set(false);
            }
            for (Pair pair : held) {
                ((Runnable) pair.first).run();
            }
        } else if (packet.command == 25) {
            TopicMessagePacket message = JsonUtil2.gson.fromJson(packet.dataText, TopicMessagePacket.class);
            PikeCallback callback = message != null ? topicCallbacks.get(message.topic) : null;
            if (callback != null) {
                callback.onSuccess(message.message);
            }
        }
    }

    /** Sends the request when the tunnel is open; otherwise queues it until the tunnel is ready. */
    public void enqueue(PikeRequest request, boolean replay) {
        if (!tunnelOpen) {
            synchronized (queuedRequests) {
                queuedRequests.add(request);
            }
            if (!replay) {
                post(new TunnelReadyTask(this, 0));
            }
            return;
        }
        try {
            byte[] data = request.packet != null ? new Packet(request.sequenceId, request.packet, true).encodedBytes : null;
            tunnelManager.tunnel.write(request.packet != null ? request.packet.getCommand() : 0, data);
            request.sent = true;
            if (request.packet instanceof SyncPacket && request.pikeClient != null) {
                for (String topic : ((SyncPacket) request.packet).topics) {
                    topicCallbacks.put(topic, request.pikeClient);
                }
            }
        } catch (IOException e) {
            failRequest(request, -65, e.getMessage());
        }
    }

    /** Sends the sync of the packet's topics; the callback hears the messages pushed on them. */
    public void handleSync(SyncPacket packet, PikeCallback callback) {
        PikeRequest request = new PikeRequest();
        request.packet = packet;
        request.pikeClient = callback;
        enqueue(request, false);
    }

    public void send(BasePacket packet, PikeCallback callback) {
        if (!tunnelOpen) {
            notifyFailure(callback, -65, "tunnel not open");
            return;
        }
        try {
            tunnelManager.tunnel.write(packet.getCommand(), new Packet(null, packet, true).encodedBytes);
            if (callback != null) {
                callback.onSuccess(null);
            }
        } catch (IOException e) {
            notifyFailure(callback, -65, e.getMessage());
        }
    }

    public void failRequest(PikeRequest request, int code, String reason) {
        P.B(logTag, formatLog("request " + request.sequenceId + " failed: " + code + " " + reason));
        notifyFailure(request.pikeClient, code, reason);
    }

    /** The tunnel is gone: every queued request fails and the state is reset. */
    public void fail(SendNoConnectionException e) {
        ArrayList<PikeRequest> failed;
        synchronized (queuedRequests) {
            failed = new ArrayList<>(queuedRequests);
            queuedRequests.clear();
        }
        for (PikeRequest request : failed) {
            failRequest(request, -65, "no connection");
        }
        clearState();
        tunnelOpen = false;
        lastError = null;
    }

    public void onSendFailed(Packet packet, SendTimeoutException e) {
        P.B(logTag, formatLog("send timeout: " + packet));
    }

    /** Forgets the login in progress and any auth, so the next ready tunnel logs in again. */
    public void clearState() {
        TaskScheduler.DEFAULT.cancel(pendingTask);
        pendingTask = null;
        loginPending.set(false);
        authenticated = false;
        state.set(PikeState.NeedAuth);
    }
}
