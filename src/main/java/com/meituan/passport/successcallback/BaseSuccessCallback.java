/*
 * Delivers a login or signup result to the page the callback was built for, holding that page only
 * through a weak reference. onSuccess checks activityRef first and then fragmentRef, so the
 * constructor used decides the route. A page that has already been collected arrives as null, and
 * subclasses must handle that. By default the fragment route hands the result to the fragment's
 * host activity.
 */
package com.meituan.passport.successcallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.converter.SuccessCallback;

import java.lang.ref.WeakReference;

/**
 * 登录注册成功回调
 */
public abstract class BaseSuccessCallback implements SuccessCallback {

    /**
     * Both constructors set this to true, and being final it cannot change afterwards.
     */
    public final boolean showToast;

    public boolean reportEnabled = true;

    public boolean statsEnabled = true;

    public boolean notifyEnabled = true;

    /**
     * Only the activity constructor sets this; when it is present it wins over fragmentRef in
     * onSuccess.
     */
    public WeakReference activityRef;
    public WeakReference fragmentRef;

    public BaseSuccessCallback(FragmentActivity activity) {
        showToast = true;
        this.activityRef = new WeakReference<>(activity);
    }

    public BaseSuccessCallback(Fragment fragment) {
        showToast = true;
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /** A callback made for a page that does not take the result itself hands it to the page's activity. */
    public void onSuccessFragment(Object result, Fragment fragment) {
        onSuccessActivity(result, fragment == null ? null : fragment.getActivity());
    }

    public abstract void onSuccessActivity(Object result, FragmentActivity activity);

    @Override
    public final void onSuccess(Object result) {
        if (activityRef != null) {
            onSuccessActivity(result, (FragmentActivity) activityRef.get());
        } else if (fragmentRef != null) {
            onSuccessFragment(result, (Fragment) fragmentRef.get());
        }
    }
}
