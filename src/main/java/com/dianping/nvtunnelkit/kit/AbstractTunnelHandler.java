/*
 * Base class for tunnel handlers: it maps several callback interfaces onto a few overridable
 * hooks, and it starts and stops a tunnel through a shared SessionState. onFrame and onAck cast
 * their tag to TunnelPacket and forward to onFrameData and onMessageData, and shouldHandle defers
 * to filterMessage. start clears the stopped flag, starts the connection manager, then configures
 * the heartbeat and launches it once. closeTunnel raises the stopped flag, ends connection racing
 * if it is enabled, and stops the connection manager. The session field must be set before start,
 * closeTunnel or sendPacket, because each of them dereferences it.
 */
package com.dianping.nvtunnelkit.kit;

import android.os.Looper;

import com.dianping.nvbinarytunnel.TunnelPacket;
import com.dianping.nvtunnelkit.codec.TunnelCodec;
import com.dianping.nvtunnelkit.codec.TunnelDecoder;
import com.dianping.nvtunnelkit.core.TaskScheduler;
import com.dianping.nvtunnelkit.ext.ConnectionRacer;
import com.dianping.nvtunnelkit.ext.HeartbeatScheduler;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.serviceloader.ServiceLoaderUtils;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

public abstract class AbstractTunnelHandler implements TunnelMessageHandler, FrameListener, TunnelDataHandler, TunnelStateListener, TunnelConnector {
    public SessionState session;
    public TunnelHandlerDelegate listener;

    /**
     * Empty by default, so a subclass overrides only the hooks it needs.
     */
    public void onFrameData(Object decodeMessage, TunnelPacket packet, long presentationTimeUs, int len, byte packetType) {
    }

    public void onMessageData(TunnelPacket packet, Object buffer) {
    }

    @Override
    public final void onOutputBuffer(Object decodeMessage, androidx.media3.decoder.d buffer) {

    }

    @Override
    public boolean shouldHandle(TunnelPacket packet, Object message) {
        return filterMessage(packet, message);
    }

    @Override
    public abstract void onBuffer(Object decodeMessage, androidx.media3.decoder.d buffer);

    @Override
    public void onFrame(Object decodeMessage, Object tag, long presentationTimeUs, int len, byte packetType) {
        // The tag must be a TunnelPacket; any other type throws ClassCastException here.
        onFrameData(decodeMessage, (TunnelPacket) tag, presentationTimeUs, len, packetType);
    }

    @Override
    public final void onAudioSinkChanged(androidx.media3.exoplayer.audio.p t) {

    }

    @Override
    public void onError(Object t) {

    }

    @Override
    public final Object transform(Object msg) {
        return null;
    }

    @Override
    public final void onAttach(Object tag, Object cipher) {
        TunnelPacket tp = (TunnelPacket) cipher;

    }

    @Override
    public void onAck(Object object, Object tag) {
        // The argument order swaps: the tag becomes the packet, and the acknowledged object
        // becomes the buffer.
        onMessageData((TunnelPacket) tag, object);
    }

    public final void closeTunnel() {
        SessionState session = this.session;
        SkyeyeConfig.log("close tunnel...");
        // start clears this flag again, so close followed by start reuses the same session.
        session.stopped.set(true);
        SkyeyeConfig.logWithTag(session.tag, "stopRacing...");
        if (session.config.racingEnabled) {
            ConnectionRacer racer = session.racer;
            Subscription subscription = racer.subscription;
            // Only a live subscription is unsubscribed, but the racing flag and cleanUp run
            // whenever racing is enabled.
            if (subscription != null && !subscription.isUnsubscribed()) {
                racer.subscription.unsubscribe();
            }
            racer.racing.set(false);
            racer.cleanUp();
        }
        session.connectionManager.stop();
    }

    public final void sendPacket(TunnelPacket packet) {
        session.sendPacket(packet);
    }

    public abstract TunnelCodec createEncoder();

    /**
     * Returning false makes shouldHandle reject every message unless a subclass overrides this.
     */
    public boolean filterMessage(TunnelPacket packet, Object message) {
        return false;
    }

    public final SessionState getSession() {
        return session;
    }

    public abstract TunnelDecoder createDecoder();

    public void start() {
        SessionState session = this.session;
        session.stopped.set(false);
        // Off the main thread, the connection starts synchronously on the caller; on the main
        // thread it is queued, so it may not have started yet when start returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            session.connectionManager.start();
        } else {
            // Keep connection setup off the main thread
            TaskScheduler.instance.execute(() -> session.connectionManager.start());
        }
        HeartbeatScheduler heartbeat = session.heartbeat;
        if (heartbeat != null) {
            TunnelConfig config = session.config;
            heartbeat.tag = ServiceLoaderUtils.makeTag(config.name, "NvHeartConnectionManager");
            heartbeat.intervalMillis = config.heartbeatIntervalMillis;
            heartbeat.mode = config.heartbeatMode;
            heartbeat.useScheduler = config.heartbeatScheduled;
            heartbeat.timeout = config.heartbeatTimeout;
            // compareAndSet lets each heartbeat launch only once, even across repeated start
            // calls, although the settings above are rewritten on every call.
            if (heartbeat.started.compareAndSet(false, true)) {
                String name = config.name;
                // In scheduled mode, the first run is delayed by intervalMillis on a dedicated
                // executor named after the tunnel, and the return skips the plain-executor branch.
                if (heartbeat.useScheduler) {
                    (heartbeat.executor = Jarvis.newSingleThreadScheduledExecutor("tunnel_kit_heartbeat_" + name))
                            .schedule(new androidx.core.app.b(heartbeat, 18), heartbeat.intervalMillis, TimeUnit.MILLISECONDS);
                    return;
                }
                // Otherwise the heartbeat task is submitted at once to a single-thread executor.
                Jarvis.newSingleThreadExecutor("tunnel_heartbeat_jarvis", "tunnel_kit_heartbeat_" + name, 60L)
                        .execute(new androidx.core.app.b(heartbeat, 19));
            }
        }
    }
}
