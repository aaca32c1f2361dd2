/*
 * Tracks and reports a failed dynamic login. The error code goes to the quick-login tracker,
 * qualifying errors go to the exception module, and a login or signup event is always logged,
 * after which the error counts as handled.
 */
package com.meituan.passport;

import com.meituan.android.cipstorage.StorageTracker;
import com.meituan.passport.converter.ApiErrorHandler;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.OtherExceptionModule;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.view.MonitorCallback;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;

import java.util.Arrays;

public final class DynamicLoginMonitorHandler implements ApiErrorHandler, MonitorCallback {

    public final ClearableFragment fragment;

    public DynamicLoginMonitorHandler(ClearableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleApiError(ApiException e, boolean z) {
        ClearableFragment fragment = this.fragment;
        // A null exception and code 101190 are left out of quick-login tracking, which receives
        // the fragment's login mode alongside the error code.
        if (e != null && e.code != 101190) {
            StorageTracker tracker = StorageTracker.getUnsafeInstance();
            int i = fragment.loginState.loginMode;
            int i2 = e.code;
            tracker.getClass();
            StorageTracker.reportQuickLoginResult(i, i2, fragment);
        }
        // Codes 401 through 405 are never sent to the exception module, nor is any exception for
        // which N.C returns true.
        if (e != null && !N.C(e) && !Arrays.asList(new Integer[]{401, 402, 403, 404, 405}).contains(e.code)) {
            ((OtherExceptionModule) com.huawei.hms.adapter.a.k("dynamic_login")).reportOtherException(e);
        }
        // Runs even when e is null; login mode 3 is reported as "signup" and every other mode as
        // "login".
        PassportReporter.getInstance().reportLogin(fragment.getActivity(), "dynamic", fragment.loginState.loginMode == 3 ? "signup" : "login");
        return true;
    }
}
