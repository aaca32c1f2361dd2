package com.meituan.passport.exception.monitor;

import com.meituan.android.common.sniffer.ReporterProxy;
import com.meituan.android.yoda.interfaces.RequestListener;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.pojo.YodaResult;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reports the login SDK's errors under its business name through the sniffer reporter. Built with
 * a listener and a verification result, it is the mtsi check's callback: a passed check hands the
 * result on to the listener's business callback, a failed one the error.
 */
public final class ExceptionMonitor implements CheckCallback {
    /**
     * The shared instance that getInstance returns and register writes to. It has no listener, so
     * only instances built with one serve as a check callback.
     */
    private static final ExceptionMonitor INSTANCE = new ExceptionMonitor();
    public final AtomicReference<Object> reference = new AtomicReference<>();
    public final RequestListener listener;
    public final YodaResult result;

    public ExceptionMonitor() {
        this(null, null, false);
    }

    public ExceptionMonitor(RequestListener listener, YodaResult result, boolean flag) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void onSuccess(Object body, String requestCode) {
        // Hands on the verification result given at construction, not the reply body.
        listener.dispatchResult(requestCode, result);
    }

    @Override
    public void onError(String requestCode, Error error) {
        listener.onError(requestCode, error);
    }

    public static ExceptionMonitor getInstance() {
        return INSTANCE;
    }

    /** The passport page last opened, kept weakly as the page errors come from. */
    public volatile WeakReference<Activity> page;

    /**
     * A passport page was opened: kept in page. Not in reference, which NetworkErrorHandler reads
     * as a state that aborts its handling.
     */
    public static void register(Activity activity) {
        // Held weakly so a closed page can be collected; readers must allow for a cleared
        // reference.
        INSTANCE.page = new WeakReference<>(activity);
    }

    public static String getBusiness() {
        return "passport";
    }

    public void record(ApiException apiException) {
        HashMap<String, Object> details = new HashMap<>();
        details.put("code", apiException.code);
        details.put("message", apiException.getMessage());
        // The code is both the report key, as text (101 reports as "101"), and an entry in the
        // details next to the message.
        ReporterProxy.INSTANCE.report(getBusiness(), "passport_exception", "api_exception",
                String.valueOf(apiException.code), "", details);
    }
}
