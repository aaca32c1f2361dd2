/*
 * Serves many callback roles from one class: each interface method reads the single target field
 * and casts it to the type its role needs. A caller must therefore build the object with a target
 * that matches the methods it will call. The roles are a fixed throttled HTTP response, a login
 * dialog confirm handler, a push-tunnel message handler, an audio sink error relay and a
 * list-based keyframe factory. postDebugData wraps a value as the target of a fresh instance and
 * hands it to the debug dispatcher, while getInstance keeps one lazily built default.
 */
package com.meituan.metrics;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import androidx.media3.exoplayer.audio.K;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NetworkConfig;
import com.dianping.nvnetwork.tunnel.Encrypt.SecureProtocolData;
import com.dianping.nvnetwork.tunnel2.TunnelConnection;
import com.dianping.nvnetwork.util.DebugDataDispatcher;
import com.dianping.sharkpush.SharkPushConnection;
import com.dianping.sharkpush.SharkPushTunnelManager;
import com.dianping.sharkpush.SharkPushUtils;
import com.meituan.android.privacy.interfaces.PrivacyCallbackMarker;
import com.meituan.passport.SizedBuffer;
import com.meituan.passport.dialogs.DialogCallback;
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment;
import com.meituan.passport.login.fragment.LoginTextModifier;
import com.meituan.passport.utils.LoginUtils;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.trafficcontroller.ThrottledResponseBody;
import com.xiaomi.push.d0;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import rx.functions.Action1;

// Shared callback; each role casts the wrapped target to the type it expects
public final class DebugCallback implements com.airbnb.lottie.model.animatable.d, Action1, PrivacyCallbackMarker,
        DialogCallback, com.sankuai.meituan.retrofit2.raw.RawResponse {

    /**
     * Volatile so that the double-checked getInstance publishes a fully built object.
     */
    public static volatile DebugCallback instance;
    /**
     * Its runtime type decides which methods can run without a ClassCastException.
     */
    public Object target;
    /** The lock that crash info collection (crashreporter.crash.CrashInfoProvider) waits on before it reads. */
    public final Object passportLock = new Object();

    public DebugCallback(Object obj) {
        target = obj;
    }

    // The target's initial value depends on the requested kind
    public DebugCallback(int kind) {
        // For example, kind 3 gives a one-element list whose point is (0, 0), the shape K0
        // expects; any kind other than 1, 3 or 9 falls through to SizedBuffer(8).
        switch (kind) {
            case 1:
                target = new SparseArray<>(10);
                return;
            case 3:
                target = Collections.singletonList(new com.airbnb.lottie.value.a(new PointF(0.0F, 0.0F)));
                return;
            case 9:
                target = new HashSet<>();
                return;
            default:
                target = new SizedBuffer(8);
                return;
        }
    }

    /**
     * Builds with kind 0, which takes the default branch, so the shared instance's target is a
     * SizedBuffer.
     */
    public static DebugCallback getInstance() {
        if (instance == null) {
            synchronized(DebugCallback.class) {
                if (instance == null) {
                    instance = new DebugCallback(0);
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing unless NVGlobal.debug() is true; the result, which may be null, travels as the
     * new object's target.
     */
    public static void postDebugData(Object result) {
        if (NVGlobal.debug()) {
            DebugDataDispatcher.getInstance().dispatch(new DebugCallback(result));
        }
    }

    /**
     * target must be a non-empty List; the d field of the first element chooses which of two
     * keyframe objects is built, and the whole list is passed to it.
     */
    @Override
    public com.airbnb.lottie.animation.keyframe.b K0() {
        List points = (List)this.target;
        return ((com.airbnb.lottie.value.a)points.get(0)).d == null
                ? new com.airbnb.lottie.animation.keyframe.d(1, points)
                : new com.airbnb.lottie.animation.keyframe.g(points);
    }

    /**
     * target must be a K. The error is always logged, but it is posted through the dispatcher only
     * when the dispatcher's handler is non-null.
     */
    public void onSinkError(Exception audioSinkError) {
        androidx.media3.common.util.b.o("Audio sink error", audioSinkError);
        d0 eventDispatcher = ((K) target).a1;
        Handler handler = (Handler) eventDispatcher.a;
        if (handler != null) {
            handler.post(new androidx.media3.exoplayer.audio.l(eventDispatcher, audioSinkError, 4));
        }
    }

    /**
     * Together these fixed values form a throttled reply: code 10, null headers, a fixed reason
     * text, and a new ThrottledResponseBody on each body() call.
     */
    @Override
    public int code() {
        return 10;
    }

    @Override
    public ResponseBody body() {
        return new ThrottledResponseBody();
    }

    @Override
    public List headers() {
        return null;
    }

    @Override
    public String reason() {
        return "Requests are too frequent";
    }

    /**
     * Here target must be the request url as a String.
     */
    @Override
    public String url() {
        return (String) target;
    }

    @Override
    public void onConfirm() {
        DynamicAccountLoginFragment fragment = (DynamicAccountLoginFragment)this.target;
        // Switches the fragment to verify type 32 (a voice code) with an empty account name, only while it is
        // attached, then refreshes and reports the click.
        if (fragment.isAdded()) {
            fragment.verifyType = 32;
            fragment.accountName = "";
            if (fragment.isAdded()) {
                new LoginTextModifier(fragment, "").apply();
            }

            fragment.loginPresenter.refresh();
            LoginUtils.reportModelClick(fragment, "b_vw6lyuh6", "c_ph4yzc83");
        }
    }

    /**
     * target must be the SharkPushTunnelManager and msg a Message. An arg1 of 13579 combined with
     * what 20000 or 150 selects the first two branches; every other message is matched on what
     * alone in the else chain, and unknown codes are ignored.
     */
    @Override
    public void call(Object msg) {
        Message message = (Message)msg;
        int arg1 = message.arg1;
        SharkPushTunnelManager pushTunnelManager = (SharkPushTunnelManager) this.target;
        if (arg1 == 13579 && message.what == 20000) {
            SharkPushUtils.logMessage("Sharkpush Tunnel", " check Connection ");
            pushTunnelManager.checkConnection();
        } else if (arg1 == 13579 && message.what == 150) {
            // The connection is read when the message is handled and may be null, in which case
            // the frame is dropped.
            TunnelConnection connection = (SharkPushConnection) pushTunnelManager.connection.get();
            if (connection != null && message.what == 150) {
                SecureProtocolData spd = new SecureProtocolData();
                // If message.obj is not a byte array, the cast fails, the stack trace is printed
                // and nothing is sent.
                try {
                    byte[] source = (byte[])message.obj;
                    int dspBitFlag = message.what;
                    // The flag is the message code itself, which is 150 on this path, and the
                    // secure setting is the opposite of the global plain mode.
                    spd.flag = (short)dspBitFlag;
                    spd.isSecure = !NetworkConfig.getInstance().plainMode;
                    spd.source = source;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    connection.writeData(spd);
                } catch (IOException e) {
                    connection.close();
                    e.printStackTrace();
                }

            }
        } else {
            // For example, arg1 13579 with what 30000 fails both earlier tests and reaches the
            // reconnect branch below.
            int what = message.what;
            if (what == 30000) {
                SharkPushUtils.logMessage("Sharkpush Tunnel", " try reconnect");
                // Any open connection is closed before checkConnection runs.
                TunnelConnection connection = (SharkPushConnection) pushTunnelManager.connection.get();
                if (connection != null) {
                    connection.close();
                }

                pushTunnelManager.checkConnection();
            } else if (what == 10004) {
                SharkPushUtils.logMessage("Sharkpush Tunnel", " Debug :: CODE_DEBUG_QUERY_SHARK_PUSH_INIT_DATA");
                TunnelConnection connection = (SharkPushConnection) pushTunnelManager.connection.get();
                if (connection != null) {
                    // Posts null when there is no connection, so the debug dispatcher still
                    // receives a reply.
                    postDebugData(connection.getInitData());
                } else {
                    postDebugData(null);
                }

            } else if (what == 10005) {
                SharkPushUtils.logMessage("Sharkpush Tunnel", " Debug :: CODE_DEBUG_CLOSE_SHARK_PUSH_TUNNEL");
                TunnelConnection connection = (SharkPushConnection) pushTunnelManager.connection.get();
                if (connection != null) {
                    connection.close();
                }
            } else if (what == 10006) {
                SharkPushUtils.logMessage("Sharkpush Tunnel", " Debug :: CODE_DEBUG_RE_CONNECT_SHARK_PUSH_TUNNEL");
                pushTunnelManager.checkConnection();
            }
        }
    }

    /**
     * Leaves target null, so only code, body, headers and reason work on such an object.
     */
    public DebugCallback() {
    }
}
