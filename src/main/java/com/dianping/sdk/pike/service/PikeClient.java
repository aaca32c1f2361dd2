package com.dianping.sdk.pike.service;

import android.content.Context;
import android.util.Pair;

import androidx.media3.decoder.d;

import com.dianping.nvnetwork.TunnelRequest;
import com.dianping.nvtunnelkit.core.TaskScheduler;
import com.dianping.nvtunnelkit.exception.SendNoSecureTunnelException;
import com.dianping.sdk.pike.handler.BaseHandler;
import com.dianping.sdk.pike.handler.ConfigurableHandler;
import com.dianping.sdk.pike.handler.MessageDownHandler;
import com.meituan.android.common.unionid.oneid.log.Logger;
import com.meituan.passport.outer.CodecOptions;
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
import com.dianping.sdk.pike.util.JsonUtil;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable;
import com.meituan.android.common.locate.util.PikeOptions;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

/**
 * The pike client of one business (options.bizId). start() watches connectivity and opens the
 * tunnel (connection, a PikeTunnel); requests wait in queuedRequests until it is up and logged in,
 * sends wait in authCacheList while auth is pending. When the tunnel can't be reached, what waits
 * is failed. Requests go to the tunnel as JSON pike packets (pendingRequests until answered); the
 * tunnel hands each answer to onResponse, which gives it to its command's handler.
 */
public class PikeClient {
    /**
     * The delay of scheduleTask; scheduleDelayed takes its own delay.
     */
    public static final long RETRY_DELAY_MILLIS = 5000;

    public final Context context;
    public final PikeOptions options;
    public final String logTag;
    /**
     * Guarded by its own monitor in enqueue and fail.
     */
    public final ArrayList<PikeRequest> queuedRequests = new ArrayList<>();
    /**
     * Guarded by its own monitor; each pair's first element is run once the login is accepted.
     */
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
    public final PikeTunnelManager tunnelManager;
    public final TunnelController connection;
    /** The log tag under the name the tunnel uses. */
    public final String tag;
    /** How packets are coded on the tunnel (JSON unless binary). */
    public final CodecOptions codecOptions = new CodecOptions();
    /** Requests sent and not yet answered, by their sequence id. */
    public final ConcurrentHashMap<String, PikeRequest> pendingRequests = new ConcurrentHashMap<>();
    /** The secure login's info, when the client logs in securely (it does not here). */
    public volatile Object secureInfo;
    /** The handler of each command's answers: topic sync (24) and the messages pushed on topics (25). */
    public final Map<Integer, BaseHandler> handlers = new HashMap<>();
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
        // With null options the tag is "PikeClient/" and formatLog prints "[] message".
        this.logTag = "PikeClient/" + (options != null ? options.bizId : "");
        this.tag = logTag;
        this.tunnelManager = new PikeTunnelManager(this);
        this.connection = new TunnelController(tunnelManager);
        // Filled only here; a plain HashMap, so other threads can only read it safely after
        // construction.
        handlers.put(24, new ConfigurableHandler(this, SyncPacket.class, new Logger(this), 4));
        handlers.put(25, new MessageDownHandler(this, TopicMessagePacket.class, TopicMessagePacket.class, new PikeTunnelConfig()));
        topicState.d = this;
        topicState.e = "pike_topic_sync";
        topicState.c_3 = context;
        topicState.f = new java.util.HashMap<String, Object>();
    }

    public static void notifyFailure(PikeCallback callback, int code, String reason) {
        // A null callback is skipped, so failures without a listener are silent.
        if (callback != null) {
            callback.onFailed(code, reason);
        }
    }

    public String formatLog(String message) {
        return "[" + (options != null ? options.bizId : "") + "] " + message;
    }

    /** Registers for connectivity changes and opens the tunnel, once. */
    public void start() {
        // compareAndSet ensures that repeated or concurrent starts post the two tasks only once,
        // in this order.
        if (started.compareAndSet(false, true)) {
            post(new TunnelEventTask(this, 0));
            post(new TunnelReadyTask(this, 0));
        }
    }

    /** Runs the task on the client's executor. */
    public void execute(Runnable task) {
        post(task);
    }

    public void post(Runnable task) {
        // execute, post and the schedule methods all use the shared default scheduler; the client
        // has no executor of its own.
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
        // state always follows the flag: Success when authenticated, otherwise NeedAuth.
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
        // Only one login at a time; loginPending is cleared by the answer or by clearState.
        if (loginPending.compareAndSet(false, true)) {
            // pendingTask is set before the packet is sent, so the answer's cancel finds the
            // timeout.
            pendingTask = new TunnelEventTask(this, 1);
            post(pendingTask);
            LoginPacket packet = new LoginPacket();
            packet.bizId = options != null ? options.bizId : "";
            // No callback: the outcome arrives only through onResponse.
            send(packet, null);
        }
    }

    /**
     * A packet the server sent. The login's answer (22, status 0) logs the client in: sends held
     * while auth was pending go out. A message on a synced topic (25) goes to the topic's callback.
     */
    public void onResponse(Packet packet) {
        // An answer without a requestId matches no request; a matched request leaves
        // pendingRequests whatever its command.
        PikeRequest request = packet.requestId == null || packet.requestId.isEmpty() ? null : pendingRequests.remove(packet.requestId);
        if (packet.command == 22) {
            LoginPacket answer = JsonUtil.gson.fromJson(packet.dataText, LoginPacket.class);
            // Cancelled before the status is checked, so neither an accepted nor a refused login
            // is followed by the timeout.
            TaskScheduler.DEFAULT.cancel(pendingTask);
            loginPending.set(false);
            if (answer == null || answer.status != 0) {
                P.B(logTag, formatLog("login refused"));
                // Only one reset is posted while loginFailHandling stays set, even if refusals
                // repeat.
                if (loginFailHandling.compareAndSet(false, true)) {
                    post(new TunnelReadyTask(this, 3));
                }
                return;
            }
            // rawClient is set before the client is marked authenticated.
            rawClient = new RawClient(this);
            setAuthenticated(true);
            ArrayList<Pair> held;
            // The copy, the clear and the authPending reset happen under one lock; the held tasks
            // run after it is released, so they may take the lock themselves.
            synchronized (authCacheList) {
                held = new ArrayList<>(authCacheList);
                authCacheList.clear();
                authPending.set(false);
            }
            for (Pair pair : held) {
                ((Runnable) pair.first).run();
            }
        } else if (handlers.containsKey(packet.command)) {
            // request may be null here; commands without a handler are dropped.
            handlers.get(packet.command).handleResponse(request, packet);
        }
    }

    /** A message pushed on a synced topic (MessageDownHandler) goes to the topic's callback. */
    public void onMessageDown(TopicMessagePacket message) {
        PikeCallback callback = topicCallbacks.get(message.topic);
        if (callback != null) {
            // The pushed message text is handed to onSuccess.
            callback.onSuccess(message.message);
        }
    }

    /** The tunnel could not send the packet: its command's handler decides (a retry or a failure). */
    public void onRequestError(Packet packet, d error) {
        PikeRequest request = pendingRequests.remove(packet.requestId);
        // A request that was already answered or failed is gone, so the error is ignored.
        if (request == null) {
            return;
        }
        BaseHandler handler = handlers.get(packet.command);
        if (handler != null) {
            handler.handleRetry(request, error);
        } else {
            // Without a handler the request fails with -65 and the error's text.
            failRequest(request, -65, String.valueOf(error));
        }
    }

    /** A request failed (DispatchTask of its handler). */
    public void onFailed(PikeRequest request, int code, String reason) {
        failRequest(request, code, reason);
    }

    /** The secure login failed: the tunnel is reset as after a refused login. */
    public void handleException(SendNoSecureTunnelException e) {
        // Shares the guard with a refused login, so a refusal and a secure failure together post
        // one reset.
        P.B(logTag, formatLog("secure exception: " + e));
        if (loginFailHandling.compareAndSet(false, true)) {
            post(new TunnelReadyTask(this, 3));
        }
    }

    /** Hands the request to the tunnel: a JSON pike packet (or binary when the codec says so). */
    private void sendOnTunnel(PikeRequest request, BasePacket packet) {
        TunnelRequest tunnelRequest = new TunnelRequest();
        // The sequence id ties together the tunnel request, the packet and the pendingRequests
        // entry.
        tunnelRequest.requestId = request.sequenceId;
        tunnelRequest.binary = codecOptions.binary;
        // data is always JSON text in UTF-8; binary only sets the request's flag.
        tunnelRequest.data = JsonUtil.gson.toJson(new Packet(request.sequenceId, packet, false)).getBytes(StandardCharsets.UTF_8);
        // Stored before sending, so an answer that arrives at once finds its request.
        pendingRequests.put(request.sequenceId, request);
        tunnelManager.tunnel.sendRequest(tunnelRequest);
    }

    /** Sends the request when the tunnel is open; otherwise queues it until the tunnel is ready. */
    public void enqueue(PikeRequest request, boolean replay) {
        if (!tunnelOpen) {
            synchronized (queuedRequests) {
                queuedRequests.add(request);
            }
            // replay means the request came back from the queue, so no further open is posted.
            if (!replay) {
                post(new TunnelReadyTask(this, 0));
            }
            return;
        }
        // Callbacks are registered before the send, so a message pushed right after the sync finds
        // its callback.
        if (request.packet instanceof SyncPacket && request.pikeClient != null) {
            for (String topic : ((SyncPacket) request.packet).topics) {
                // A later sync of the same topic replaces its callback.
                topicCallbacks.put(topic, request.pikeClient);
            }
        }
        request.sent = true;
        sendOnTunnel(request, request.packet);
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
            // Unlike enqueue, nothing is queued: the send fails at once with -65.
            notifyFailure(callback, -65, "tunnel not open");
            return;
        }
        PikeRequest request = new PikeRequest();
        request.pikeClient = callback;
        sendOnTunnel(request, packet);
        // onSuccess(null) means the request was handed to the tunnel, not that it was answered; if
        // the entry has already left pendingRequests, no success is reported.
        if (callback != null && pendingRequests.containsKey(request.sequenceId)) {
            callback.onSuccess(null);
        }
    }

    public void failRequest(PikeRequest request, int code, String reason) {
        P.B(logTag, formatLog("request " + request.sequenceId + " failed: " + code + " " + reason));
        // With a null callback the failure is only logged.
        notifyFailure(request.pikeClient, code, reason);
    }

    /** The tunnel is gone: every queued request fails and the state is reset. */
    public void fail(SendNoConnectionException e) {
        ArrayList<PikeRequest> failed;
        synchronized (queuedRequests) {
            // Copied and cleared under the lock, with callbacks run after it, so a callback may
            // enqueue again.
            failed = new ArrayList<>(queuedRequests);
            queuedRequests.clear();
        }
        for (PikeRequest request : failed) {
            failRequest(request, -65, "no connection");
        }
        // Only queued requests fail; those in pendingRequests stay there.
        clearState();
        tunnelOpen = false;
        lastError = null;
    }

    public void onSendFailed(Packet packet, SendTimeoutException e) {
        // Only logs; the request stays in pendingRequests.
        P.B(logTag, formatLog("send timeout: " + packet));
    }

    /** Forgets the login in progress and any auth, so the next ready tunnel logs in again. */
    public void clearState() {
        TaskScheduler.DEFAULT.cancel(pendingTask);
        // Dropped after the cancel, so the next login arms a fresh timeout.
        pendingTask = null;
        loginPending.set(false);
        // Set directly rather than through setAuthenticated, which has the same effect; rawClient
        // is kept.
        authenticated = false;
        state.set(PikeState.NeedAuth);
    }
}
