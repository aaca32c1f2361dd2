package com.meituan.android.yoda;

import android.app.Activity;
import android.content.Intent;

import com.meituan.android.yoda.activity.YodaConfirmActivity;
import com.meituan.android.yoda.config.ui.IBusinessUIConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Starts the verification of one request code from a caller's activity: the caller's listener
 * and page look are kept under the request code, and the verification page is opened with it.
 * As the page's verify listener it hands the outcome on to the caller's listener (a success as
 * the response code, a face check's end as an error).
 */
public final class YodaConfirm implements IYodaVerifyListener {
    /** The listener and look of each request code being verified. */
    public static final Map<String, YodaConfirm> pending = new ConcurrentHashMap<>();

    public final Activity activity;
    public final YodaResponseListener listener;
    public IBusinessUIConfig uiConfig;

    private YodaConfirm(Activity activity, YodaResponseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static YodaConfirm getInstance(Activity activity, YodaResponseListener listener) {
        // This always makes a new object; nothing is shared until startConfirm puts it in pending.
        return new YodaConfirm(activity, listener);
    }

    public YodaConfirm registerBusinessUIConfig(IBusinessUIConfig config) {
        this.uiConfig = config;
        return this;
    }

    @Override
    public void onSuccess(String requestCode, String response) {
        listener.onYodaResponse(requestCode, response);
    }

    @Override
    public void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
        listener.onError(requestCode, error);
    }

    @Override
    public void onCancel(String requestCode) {
        listener.onCancel(requestCode);
    }

    @Override
    public void onFaceVerifyTerminal(String requestCode, com.meituan.android.yoda.retrofit.Error error,
            com.meituan.android.yoda.model.YodaModel[] models, String videoPath) {
        // A terminal face check reaches the caller as an error; the models and video path are not
        // passed on.
        listener.onError(requestCode, error);
    }

    public void startConfirm(String requestCode) {
        // Put in pending before the page starts, since the page looks its listener up under the
        // request code in onCreate. A second confirm of the same code replaces the first.
        pending.put(requestCode, this);
        Intent intent = new Intent(activity, YodaConfirmActivity.class);
        intent.putExtra("requestCode", requestCode);
        activity.startActivity(intent);
    }
}
