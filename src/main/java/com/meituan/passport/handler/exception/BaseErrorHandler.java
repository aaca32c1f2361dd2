package com.meituan.passport.handler.exception;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.compose.animation.core.H0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.M;

import com.meituan.passport.converter.ApiErrorHandler;

import java.lang.ref.WeakReference;

/**
 * A link of the error chain a passport request runs a failure through: it knows the page it
 * belongs to (weakly), and the ApiErrorHandler the page gave. handleThrowable returns the error
 * to pass on, or null once it is dealt with.
 */
public abstract class BaseErrorHandler extends H0 {
    public final WeakReference<Fragment> fragmentRef;
    public final WeakReference<M> activityRef;
    public final ApiErrorHandler handler;

    public BaseErrorHandler(Fragment host, ApiErrorHandler handler) {
        super(0, false);
        this.fragmentRef = new WeakReference<>(host);
        // Exactly one of the two references is set; getContext asks the fragment first, then the
        // activity.
        this.activityRef = new WeakReference<>(null);
        this.handler = handler;
    }

    public BaseErrorHandler(M host, ApiErrorHandler handler) {
        super(0, false);
        this.fragmentRef = new WeakReference<>(null);
        this.activityRef = new WeakReference<>(host);
        this.handler = handler;
    }

    public abstract Throwable handleThrowable(Throwable throwable);

    /**
     * Runs the error down the chain from this link: each link takes it or passes it on to the
     * next (b_3). Returns what no link took, or null.
     */
    public final Throwable handle(Throwable throwable) {
        Throwable rest = handleThrowable(throwable);
        // Only a next link that is a BaseErrorHandler is followed; otherwise the chain ends here
        // and the rest goes back to the caller.
        if (rest != null && b_3 instanceof BaseErrorHandler) {
            return ((BaseErrorHandler) b_3).handle(rest);
        }
        return rest;
    }

    public final Context getContext() {
        Fragment fragment = fragmentRef.get();
        // Null once the page is gone, or while the fragment is not attached.
        return fragment != null ? fragment.getContext() : activityRef.get();
    }

    public final void logError(Class<?> source, Throwable throwable) {
        Log.w("Passport", source.getSimpleName() + ": " + throwable);
    }

    public final void showError(String tips) {
        Context context = getContext();
        // Without a context no toast is shown, so an error that arrives after the page has closed
        // is dropped silently.
        if (context != null) {
            Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
        }
    }
}
