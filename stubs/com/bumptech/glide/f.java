package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.animation.core.H0;
import androidx.fragment.app.h0;

import com.meituan.passport.converter.ErrorMapper;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.exception.BaseErrorHandler;
import com.meituan.passport.handler.resume.ResumeHandler;
import com.sankuai.meituan.retrofit2.exception.HttpException;

import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the login SDK's request flow under the short name its services write: g() makes
 * one; the service sets the request (g), the resume chain its errors run through first (f), the
 * error chain for what no resume link recovers (c_3), the page's fragment manager (i), the loading
 * text (d_3), a monitor (h, told the result first) and the success callback (a, or j); k() sends it. The result and the
 * errors reach the callbacks on the main thread; a refusal the passport server answered with (an
 * error status whose body is {"error": {"code", "message", "type"}}) reaches the error chain as
 * its ApiException (SERVER_ERRORS). No loading dialog is shown.
 * Under the same short name the image loader's entry point: e gives its shared instance, whose b
 * is the bitmap pool.
 */
public final class f {
    public SuccessCallback a;
    public H0 c_3;
    public int d_3;
    public H0 f;
    public Observable g;
    public Object h;
    public h0 fragmentManager;
    /** The success callback when a page holds it only weakly; read when a is unset. */
    public java.lang.ref.WeakReference<SuccessCallback> e_3;

    /** The image loader's shared instance (e makes it once) and its bitmap pool (b). */
    private static f imageLoader;
    public com.bumptech.glide.load.engine.bitmap_recycle.c b;

    public static synchronized f e(android.content.Context context) {
        if (imageLoader == null) {
            imageLoader = new f();
            imageLoader.b = new com.bumptech.glide.load.engine.bitmap_recycle.c();
        }
        return imageLoader;
    }

    public static final ErrorMapper SERVER_ERRORS = failure -> {
        if (failure instanceof HttpException && ((HttpException) failure).response.errorBody() != null) {
            try {
                JSONObject error = new JSONObject(((HttpException) failure).response.errorBody().string()).getJSONObject("error");
                return new ApiException(error.optString("message"), error.optInt("code"), error.optString("type"));
            } catch (Exception notAnAnswer) {
                return failure;
            }
        }
        return failure;
    };

    public static f g() {
        return new f();
    }

    public void i(h0 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The request has ended: its loading text would be taken down, but none is shown here. */
    public void f() {
    }

    public void j(SuccessCallback callback) {
        this.a = callback;
    }

    public void k() {
        Observable request = f instanceof ResumeHandler ? ((ResumeHandler) f).chain(g) : g;
        Handler main = new Handler(Looper.getMainLooper());
        request.observeOn(Schedulers.from(main::post)).subscribe(result -> {
            if (h instanceof com.dianping.nvnetwork.util.j) {
                ((com.dianping.nvnetwork.util.j) h).h(result);
            }
            if (a != null) {
                a.onSuccess(result);
            }
        }, error -> {
            if (c_3 instanceof BaseErrorHandler) {
                ((BaseErrorHandler) c_3).handle(SERVER_ERRORS.convertException((Throwable) error));
            }
        });
    }
}
