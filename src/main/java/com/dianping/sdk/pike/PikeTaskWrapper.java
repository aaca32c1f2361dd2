/*
 * Multi-purpose holder whose kind field decides what state and payload hold and which methods
 * apply. As an rx Func1 it post-processes a network Response and retries critical requests that
 * fail. As a retrofit Callback it turns a logout-check result into ICallbackBase success or
 * failure. Other kinds back Lottie cache naming and writing, seeded noise, CardView padding,
 * handler posting and a constraint-variable toString. Each method casts state and payload to the
 * types its kind expects, so using a method on an instance built for another kind can fail with a
 * cast error.
 */
package com.dianping.sdk.pike;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;

import androidx.cardview.widget.CardView;
import androidx.compose.foundation.text.selection.y;
import androidx.media3.common.Z;
import androidx.media3.exoplayer.B;

import com.dianping.nvnetwork.NetworkCall;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.cache.CacheType;
import com.dianping.nvtunnelkit.utils.AppContextHolder;
import com.meituan.android.common.locate.util.LocateExecutor2;
import com.meituan.android.common.unionid.UnionIdManager;
import com.meituan.passport.api.ICallbackBase;
import com.meituan.passport.moduleinterface.CheckLogoutServiceProviderImpl;
import com.meituan.passport.pojo.LogoutResult;
import com.meituan.passport.utils.LoginUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Func1;

public final class PikeTaskWrapper implements Func1, Callback {
    public static volatile PikeTaskWrapper instance;
    /**
     * payload is the only non-final field; the three-argument constructor sets it, while the
     * two-argument one leaves it null.
     */
    public Object payload;
    public final Object state;
    public final int kind;

    public PikeTaskWrapper(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    public PikeTaskWrapper(int kind, Object state, Object payload) {
        this.kind = kind;
        this.state = state;
        this.payload = payload;
    }

    /**
     * kind 3: payload is the posting Handler and state is the B callback.
     */
    public PikeTaskWrapper(Handler handler, B callback) {
        this.kind = 3;
        this.payload = handler;
        this.state = callback;
    }

    /**
     * Strips every character other than letters, digits and underscore from name, then appends
     * extension.a, prefixed with .temp when not permanent; for name "my-anim 2" that gives
     * lottie_cache_myanim2, then .temp, then the extension string.
     */
    public static String buildCacheKey(String name, com.airbnb.lottie.network.a extension, boolean permanent) {
        StringBuilder builder = new StringBuilder("lottie_cache_");
        builder.append(name.replaceAll("\\W+", ""));
        String str2 = extension.a;
        if (!permanent) {
            str2 = ".temp".concat(str2);
        }
        builder.append(str2);
        return builder.toString();
    }

    /**
     * kind 8: payload is the default Kotlin random source and state is the per-index noise cache.
     */
    public PikeTaskWrapper() {
        this.kind = 8;
        this.payload = kotlin.random.Random.Default;
        this.state = new LinkedHashMap();
    }

    // Box-Muller normal sample, shifted to a mean of 1
    public float gaussian() {
        return (float) Math.sqrt((float) -2 * (float) Math.log(((kotlin.random.Random) this.payload).nextFloat()))
                * (float) Math.cos(((kotlin.random.Random) this.payload).nextFloat() * 6.283185307179586) + 1;
    }

    /**
     * Returns a value in [-1, 1) for index, drawing it once and caching it so that repeated calls
     * for the same index agree.
     */
    public final float cachedNoise(int index) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.state;
        Float cached = (Float) linkedHashMap.get(index);
        if (cached != null) {
            return cached.floatValue();
        }
        float value = (((kotlin.random.Random) this.payload).nextFloat() * 2) - 1;
        linkedHashMap.put(index, value);
        return value;
    }

    @Override
    public final Object call(Object input) {
        Response response = (Response) input;
        Object target = this.state;
        NetworkCall call = (NetworkCall) target;
        call.currentResponse = response;
        // The time elapsed since the call was created is stored as dispatchTime and also copied
        // onto the response.
        response.setTimeInterval(call.dispatchTime = System.currentTimeMillis() - call.createTime);
        if (!response.isSuccess()) {
            Request request = (Request) this.payload;
            // Only a failed response for a CRITICAL-cache request is re-executed, through the
            // service contextHolder selects for it, with the failed response handed to the
            // mapping; every other case emits the response unchanged.
            if (request.defaultCacheType() == CacheType.CRITICAL) {
                return ((NetworkCall) target).contextHolder.selectService(request).exec(request).map(new UnionIdManager(4, response));
            }
        }
        return Observable.just(response);
    }

    public float smoothNoise(float position) {
        // The int cast truncates toward zero, so 2.25 gives neighbours 2 and 3 with fraction 0.25,
        // while -0.5 gives 0 and 1 with fraction -0.5.
        int index = (int) position;
        int next = index + 1;
        return io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.A(
                cachedNoise(index), cachedNoise(next), position - index);
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.state;
        // The requested padding is kept in d_3, while the padding applied adds the c_3 insets; for
        // example, left 4 with c_3.left 2 applies 6.
        cardView.d_3.set(left, top, right, bottom);
        Rect rect = cardView.c_3;
        CardView.a(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }

    /**
     * kind 9: captures the constructing thread as state, alongside the target.
     */
    public PikeTaskWrapper(Object target) {
        this.kind = 9;
        this.payload = target;
        this.state = Thread.currentThread();
    }

    public void notifyEvent(Z listener) {
        Handler handler = (Handler) this.payload;
        // Without a handler the event is dropped rather than delivered on the calling thread.
        if (handler != null) {
            handler.post(new androidx.activity.r(9, this, listener));
        }
    }

    public File writeToCache(InputStream inputStream, com.airbnb.lottie.network.a extension) throws IOException {
        // Always uses the permanent name, so the file has no .temp marker; an existing file with
        // that name is truncated and overwritten.
        String fileName = buildCacheKey((String) this.state, extension, true);
        File file = new File(((Context) this.payload).getCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                // Copies in 1 KB chunks until read returns -1; the nested finally blocks close the
                // output and then the input even when a read or write throws, and the IOException
                // still propagates.
                byte[] buffer = new byte[1024];
                while (true) {
                    int i = inputStream.read(buffer);
                    if (i == -1) {
                        break;
                    }
                    output.write(buffer, 0, i);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    /**
     * kind 4: keeps the application context, not the given one, with the string as state.
     */
    public PikeTaskWrapper(Context context, String log_push) {
        this.kind = 4;
        this.payload = context.getApplicationContext();
        this.state = log_push;
    }

    public PikeTaskWrapper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                {
                    Context applicationContext = context.getApplicationContext();
                    this.payload = applicationContext;
                    this.state = new ConcurrentHashMap<>();
                    // Sets the shared AppContextHolder only while it is still unset, so the first
                    // such instance wins.
                    if (AppContextHolder.context == null) {
                        AppContextHolder.context = applicationContext.getApplicationContext();
                    }
                    return;
                }
            default:
                {
                    this.state = PikeGlobal.defaultState();
                    new HashMap<>();
                    LocateExecutor2 config = new LocateExecutor2();
                    config.name = "logan.push";
                    PikeListener listener;
                    // A null context leaves payload null instead of building the PikeListener
                    // named logan.push.
                    if (context != null) {
                        listener = new PikeListener(context, config);
                    } else {
                        listener = null;
                    }
                    this.payload = listener;
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        long logoutInterval = ((CheckLogoutServiceProviderImpl) this.state).lastRequestTime;
        SkyeyeConfig.report();
        // Milliseconds since the check's lastRequestTime; a value of 10000 ms reaches the 9500 ms
        // threshold.
        long currentTimeMillis = System.currentTimeMillis() - logoutInterval;
        ICallbackBase iCallbackBase = (ICallbackBase) this.payload;
        if (currentTimeMillis >= 9500L) {
            boolean timeOverEnabled;
            // The horn config is registered on first use, before the time-out flag is read.
            if (LoginUtils.hornRegistered) {
                timeOverEnabled = LoginUtils.enableLogoutWhenCheckTimeOut;
            } else {
                LoginUtils.logPassport("HornUtils.enableLogoutTimeOver",
                        ",enableLogoutTimeOver=" + LoginUtils.enableLogoutWhenCheckTimeOut, "");
                LoginUtils.registerCommonHorn();
                timeOverEnabled = LoginUtils.enableLogoutWhenCheckTimeOut;
            }
            // When time-out logout is disabled, a slow failed check is reported as success with a
            // code-0 LogoutResult instead of an error.
            if (!timeOverEnabled) {
                SkyeyeConfig.report();
                LogoutResult result = new LogoutResult();
                result.code = 0;
                if (iCallbackBase != null) {
                    iCallbackBase.onSuccess(result);
                }
                return;
            }
        }
        // Failures under 9500 ms, and slow ones with time-out logout enabled, reach onFailed with
        // the original error.
        if (iCallbackBase != null) {
            iCallbackBase.onFailed(error);
        }
    }

    @Override
    public final void onResponse(Call call, com.sankuai.meituan.retrofit2.Response response) {
        LogoutResult result;
        if (response != null) {
            result = (LogoutResult) response.body();
        } else {
            result = null;
        }
        ICallbackBase iCallbackBase = (ICallbackBase) this.payload;
        // A null response or a null body is reported as onFailed(null); with no callback set, the
        // result is discarded.
        if (iCallbackBase != null) {
            if (result != null) {
                iCallbackBase.onSuccess(result);
                return;
            }
            iCallbackBase.onFailed(null);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 2:
                androidx.constraintlayout.core.f variable = (androidx.constraintlayout.core.f) this.payload;
                String str = "[ ";
                // Kind 2 only: lists the first nine h entries, each followed by a space, inside "[
                // " and "] ", then appends the variable; a null payload skips the entries.
                if (variable != null) {
                    for (int i = 0; i < 9; i++) {
                        str = y.l(str).append(((androidx.constraintlayout.core.f) this.payload).h[i]).append(" ").toString();
                    }
                }
                return y.s(str, "] ").append((androidx.constraintlayout.core.f) this.payload).toString();
            default:
                return super.toString();
        }
    }
}
