/*
 * Handles a failed request by logging the exception, along with whether the current thread is the
 * main looper's thread, then calling ensureInit. In every case it rethrows the same exception as
 * Observable.error, so it never recovers a user. Each of the three constructors fixes handlerType,
 * and handlerType picks only the log tag. The one-argument and the code-and-callback constructors
 * also call ensureInit at construction, while the fragment constructor does not.
 */
package com.meituan.passport.handler.resume.recommend;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.PassportManager;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.handler.resume.ResumeHandler;
import com.meituan.passport.login.fragment.RecommendLoginFragment;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class RecommendErrorResumeHandler extends ResumeHandler {
    // 0: bind new phone, 1: common login, 2: phone not bound
    public final int handlerType;

    @Override
    public final Observable<User> handleException(ApiException e, FragmentActivity context) {
        // Only 0 and 1 have their own case. Type 2, or any other value, falls to default.
        switch (handlerType) {
            case 0: {
                Handler mainHandler = PassportUtils.mainHandler;
                // A null exception is logged as an empty string rather than throwing here.
                LoginUtils.logPassport("BindNewPhoneErrorResumeHandler.errorResume", "exception = " + (e != null ? e.toString() : ""), "isMainThread = " + (Looper.getMainLooper() == Looper.myLooper()));
                PassportManager.getInstance().ensureInit();
                return Observable.error(e);
            }
            case 1: {
                Handler mainHandler = PassportUtils.mainHandler;
                LoginUtils.logPassport("LoginCommonErrorResumeHandler.errorResume", "exception = " + (e != null ? e.toString() : ""), "isMainThread = " + (Looper.getMainLooper() == Looper.myLooper()));
                PassportManager.getInstance().ensureInit();
                return Observable.error(e);
            }
            default: {
                Handler mainHandler = PassportUtils.mainHandler;
                LoginUtils.logPassport("NotBindPhoneErrorResumeHandler.errorResume", "exception = " + (e != null ? e.toString() : ""), "isMainThread = " + (Looper.getMainLooper() == Looper.myLooper()));
                PassportManager.getInstance().ensureInit();
                return Observable.error(e);
            }
        }
    }

    /**
     * Builds a handler of type 1, which logs under the common-login tag.
     */
    public RecommendErrorResumeHandler(FragmentActivity ctx) {
        super(ctx);
        handlerType = 1;
        PublishSubject.create();
        PassportManager.getInstance().ensureInit();
    }

    /**
     * Builds a handler of type 0, which logs under the bind-new-phone tag.
     */
    public RecommendErrorResumeHandler(FragmentActivity ctx, Fragment fragment) {
        super(ctx);
        handlerType = 0;
        PublishSubject.create();
        // Any fragment that is not a RecommendLoginFragment, null included, takes the logging
        // branch.
        if (fragment instanceof RecommendLoginFragment) {
            RecommendLoginFragment loginFragment = (RecommendLoginFragment) fragment;
        } else {
            LoginUtils.logPassport("BindNewPhoneErrorResumeHandler", "fragment = null", "");
        }
    }

    /**
     * Builds a handler of type 2, which the default branch handles.
     */
    public RecommendErrorResumeHandler(FragmentActivity ctx, int code, SuccessCallback callback) {
        super(ctx);
        handlerType = 2;
        PublishSubject.create();
        PassportManager.getInstance().ensureInit();
    }
}
