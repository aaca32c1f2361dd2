/*
 * Shared base for the login and verification tasks in this package. It holds the request, a weakly
 * held activity or fragment, and the success, error and bind-phone callbacks, all of which a
 * caller sets before starting the task. A click or a direct execute() call runs the subclass's
 * doRequest() only when request.h() is true, and calls request.t() first. Subclasses find their
 * host screen through getAttachedActivity() and build their error handling with
 * createExceptionHandler().
 */
package com.meituan.passport.service;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.data.a;
import com.meituan.passport.bindphone.BindPhoneClickHandler;
import com.meituan.passport.clickaction.ClickAction;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.handler.exception.ExceptionHandler;
import com.meituan.passport.handler.exception.NetworkErrorHandler;

import java.lang.ref.WeakReference;

public abstract class BaseLoginService implements ClickAction
{
    public a request;
    /**
     * Both references are weak, so a pending task does not stop its screen from being collected;
     * either one may be null.
     */
    public WeakReference<FragmentActivity> activityRef;
    public WeakReference<Fragment> fragmentRef;
    public SuccessCallback successCallback;
    public ApiErrorHandler errorCallback;
    public BindPhoneClickHandler bindPhoneHandler;

    /**
     * Builds the error handler that subclasses use. n is passed in as given (RequestCodeTask and
     * SmsVerifyLoginTask pass 200), and a NetworkErrorHandler sharing the same errorCallback is
     * set as its b_3.
     */
    public final ExceptionHandler createExceptionHandler(final FragmentActivity fragmentContext, final int n) {
        final ExceptionHandler exceptionHandler = new ExceptionHandler(fragmentContext, this.errorCallback, n);
        exceptionHandler.b_3 = new NetworkErrorHandler(fragmentContext, this.errorCallback);
        return exceptionHandler;
    }

    /**
     * When activityRef is set it always decides the result, even if its referent is gone; the
     * fragment is checked only when activityRef is null, and only if it is still added. A
     * finishing activity counts as absent, so callers get null.
     */
    public final FragmentActivity getAttachedActivity() {
        FragmentActivity fragmentContext = null;
        if (this.activityRef != null) {
            fragmentContext = this.activityRef.get();
        }
        else if (this.fragmentRef != null) {
            final Fragment fragment = this.fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                fragmentContext = fragment.getActivity();
            }
        }
        if (fragmentContext != null && !fragmentContext.isFinishing()) {
            return fragmentContext;
        }
        return null;
    }

    public final Fragment getAttachedFragment() {
        if (this.fragmentRef != null) {
            final Fragment fragment = this.fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * When request.h() is false nothing runs; otherwise request.t() is called before the
     * subclass's doRequest().
     */
    public final void execute() {
        if (this.request.h()) {
            this.request.t();
            this.doRequest();
        }
    }

    public abstract void doRequest();

    @Override
    public final void onClick(final View view) {
        this.execute();
    }

    /**
     * There is no matching activity setter; callers such as BindMobileLoginTask and
     * DynamicLoginTask assign activityRef directly.
     */
    public final void setFragment(final Fragment fragment) {
        this.fragmentRef = new WeakReference<Fragment>(fragment);
    }

    public void setRequest(final a request) {
        this.request = request;
    }
}
