package com.bumptech.glide;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.animation.core.H0;
import androidx.fragment.app.h0;

import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.handler.exception.BaseErrorHandler;
import com.meituan.passport.handler.resume.ResumeHandler;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Stand-in for the login SDK's request flow under the short name its services write: g() makes
 * one; the service sets the request (g), the resume chain its errors run through first (f), the
 * error chain for what no resume link recovers (c_3), the page's fragment manager (i), the loading
 * text (d_3), a monitor (h, told the result first) and the success callback (a, or j); k() sends it. The result and the
 * errors reach the callbacks on the main thread. No loading dialog is shown.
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
                ((BaseErrorHandler) c_3).handle((Throwable) error);
            }
        });
    }
}
