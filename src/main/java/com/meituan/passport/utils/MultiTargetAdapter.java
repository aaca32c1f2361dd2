/*
 * Lets one wrapped object serve several unrelated roles: drawing transforms on a draw context, a
 * network callback that closes a progress dialog before forwarding, a MediaCodec wrapper, and a
 * payload supplier. The methods that use target each cast it to their own type, so only the
 * methods matching the wrapped object's type may be called.
 */
package com.meituan.passport.utils;

import android.media.MediaCodec;
import android.os.Bundle;

import androidx.compose.ui.graphics.K;
import androidx.fragment.app.h0;

import com.meituan.android.common.unionid.oneid.log.RequestCallback;
import com.meituan.android.yoda.activity.YodaConfirmActivity;
import com.meituan.android.yoda.interfaces.YodaCallback;
import com.meituan.android.yoda.model.behavior.tool.DialogCallbackHolder;
import com.meituan.passport.dialogs.ProgressDialogHelper;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;
import com.xiaomi.push.service.G;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q;

/**
 * Wraps a single target object; each method casts it to the type it works on.
 */
public final class MultiTargetAdapter implements androidx.media3.exoplayer.mediacodec.l, YodaCallback,
        com.sankuai.meituan.retrofit2.Callback {
    public static volatile MultiTargetAdapter instance;
    public static volatile boolean flag;
    /**
     * The single wrapped object, set by the constructor; calling a method whose cast does not
     * match its type throws ClassCastException.
     */
    public Object target;

    public MultiTargetAdapter(Object obj) {
        this.target = obj;
    }

    // Bits 4 and 8 of mask fall back to the full width and height.
    public static void drawFullRect$default(MultiTargetAdapter multiTargetAdapter, float right, float bottom, int mask) {
        io.ktor.client.plugins.api.c drawContext = (io.ktor.client.plugins.api.c) multiTargetAdapter.target;
        // For example, mask 12 replaces both right and bottom with the current size, so the rect
        // runs from the origin to the full extent, while mask 4 keeps the given bottom.
        if ((mask & 4) != 0) {
            right = androidx.compose.ui.geometry.f.e(drawContext.i());
        }
        if ((mask & 8) != 0) {
            bottom = androidx.compose.ui.geometry.f.c(drawContext.i());
        }
        multiTargetAdapter.drawRect(0.0f, 0.0f, right, bottom, 1);
    }

    public void drawRect(float left, float top, float right, float bottom, int op) {
        ((io.ktor.client.plugins.api.c) this.target).f().o(left, top, right, bottom, op);
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        // The progress dialog is dismissed before the callback runs, on failure as on success, and
        // a null holder field is simply skipped.
        DialogCallbackHolder holder = (DialogCallbackHolder) this.target;
        h0 dialogHost = (h0) holder.dialogHost;
        if (dialogHost != null) {
            ProgressDialogHelper.dismiss(dialogHost);
        }
        RequestCallback callback = (RequestCallback) holder.callback;
        if (callback != null) {
            callback.onFailure(call, e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        DialogCallbackHolder holder = (DialogCallbackHolder) this.target;
        h0 dialogHost = (h0) holder.dialogHost;
        if (dialogHost != null) {
            ProgressDialogHelper.dismiss(dialogHost);
        }
        RequestCallback callback = (RequestCallback) holder.callback;
        if (callback != null) {
            callback.onResponse(call, response);
        }
    }

    public void resizeFromInset(float left, float top, float right, float bottom) {
        io.ktor.client.plugins.api.c drawContext = (io.ktor.client.plugins.api.c) this.target;
        androidx.compose.ui.graphics.x transform = drawContext.f();
        // The inner size is the full size minus both insets on each axis: for example, 100x80 with
        // left 10, top 5, right 10 and bottom 5 gives 80x70.
        long size = Q.e(androidx.compose.ui.geometry.f.e(drawContext.i()) - (right + left),
                androidx.compose.ui.geometry.f.c(drawContext.i()) - (bottom + top));
        // Written as negated >= tests, so a NaN width or height is rejected as well.
        if (!(androidx.compose.ui.geometry.f.e(size) >= 0.0F) || !(androidx.compose.ui.geometry.f.c(size) >= 0.0F)) {
            K.B("Width and height must be greater than or equal to zero");
            throw null;
        }
        // The size is set first and then the origin moves to the top-left inset, so later drawing
        // uses coordinates inside the inset area.
        drawContext.m(size);
        transform.p(left, top);
    }

    public void rotateAround(long centerOffset, float degrees) {
        androidx.compose.ui.graphics.x transform = ((io.ktor.client.plugins.api.c) this.target).f();
        // Translating to the pivot, rotating and translating back makes the rotation turn about
        // centerOffset rather than the origin.
        transform.p(androidx.compose.ui.geometry.c.e(centerOffset), androidx.compose.ui.geometry.c.f(centerOffset));
        transform.b(degrees);
        transform.p(-androidx.compose.ui.geometry.c.e(centerOffset), -androidx.compose.ui.geometry.c.f(centerOffset));
    }

    public void scaleAround(float scaleX, float scaleY, long centerOffset) {
        androidx.compose.ui.graphics.x transform = ((io.ktor.client.plugins.api.c) this.target).f();
        // Same pivot sequence as rotateAround, scaling about centerOffset.
        transform.p(androidx.compose.ui.geometry.c.e(centerOffset), androidx.compose.ui.geometry.c.f(centerOffset));
        transform.a(scaleX, scaleY);
        transform.p(-androidx.compose.ui.geometry.c.e(centerOffset), -androidx.compose.ui.geometry.c.f(centerOffset));
    }

    @Override
    public void a(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    /**
     * Forwards to MediaCodec with a fixed buffer offset of 0; the interface's argument order
     * differs from that of queueInputBuffer.
     */
    @Override
    public void b(int index, long presentationTimeUs, int size, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Takes the platform CryptoInfo held in crypto.d_3 and queues it with offset 0.
     */
    @Override
    public void c(int index, G crypto, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, (MediaCodec.CryptoInfo) crypto.d_3, presentationTimeUs, flags);
    }

    @Override
    public void flush() {
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    public void translateCanvas(float dx, float dy) {
        ((io.ktor.client.plugins.api.c) this.target).f().p(dx, dy);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getTag() {
        return "";
    }

    /**
     * Returns the payload field of the wrapped confirmation activity.
     */
    @Override
    public Object getPayload() {
        return ((YodaConfirmActivity) this.target).payload;
    }

    @Override
    public void d() {
    }

    public MultiTargetAdapter() {
    }
}
