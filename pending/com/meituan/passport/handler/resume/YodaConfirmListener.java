package com.meituan.passport.handler.resume;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.retrofit.Error;
import com.meituan.passport.api.AccountApi;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.plugins.PluginValueProvider;
import com.meituan.passport.pojo.YodaConfirmData;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Hears the Yoda confirmation a YodaResumeHandler started: on success the host's plugin value is
 * read off the main thread and YodaConfirmCallback finishes the login with the confirmation's
 * response code (the login token) and request code (the session); a cancel fails the resumed
 * request with code 2, an error with code 3.
 */
public final class YodaConfirmListener implements YodaResponseListener {
    public final YodaResumeHandler resumeHandler;
    public final PluginValueProvider valueProvider;
    public final AccountApi accountApi;
    public final YodaConfirmData confirmData;
    public final FragmentActivity fragment;

    public YodaConfirmListener(YodaResumeHandler resumeHandler, PluginValueProvider valueProvider, AccountApi accountApi,
                               YodaConfirmData confirmData, FragmentActivity fragment) {
        this.resumeHandler = resumeHandler;
        this.valueProvider = valueProvider;
        this.accountApi = accountApi;
        this.confirmData = confirmData;
        this.fragment = fragment;
    }

    @Override
    public void onYodaResponse(String requestCode, String responseCode) {
        Handler main = new Handler(Looper.getMainLooper());
        Observable.fromCallable(() -> valueProvider.provideValue())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(main::post))
                .subscribe(new YodaConfirmCallback(this, accountApi, responseCode, confirmData, requestCode, fragment),
                        error -> fail(3));
    }

    @Override
    public void onCancel(String requestCode) {
        fail(2);
    }

    @Override
    public void onError(String requestCode, Error error) {
        fail(3);
    }

    private void fail(int code) {
        if (resumeHandler.resultSubject != null) {
            resumeHandler.resultSubject.onError(new ApiException("", code, ""));
        }
    }
}
