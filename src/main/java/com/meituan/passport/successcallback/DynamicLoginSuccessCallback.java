/*
 * Finishes a dynamic login by casting the result to User and, while the target page is still
 * usable, passing it to LoginUtils.loginUser. The activity route also sends a success event under
 * "dynamic_login" and, when cacheType is set, records an SMS verification success. The fragment
 * route only logs the user in.
 */
package com.meituan.passport.successcallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.exception.skyeyemonitor.module.OtherExceptionModule;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.android.cipstorage.StorageTracker;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

/**
 * 动态登录成功回调
 */
public class DynamicLoginSuccessCallback extends BaseSuccessCallback {

    /**
     * Zero means no storage report; any other value is passed to reportSmsVerifySuccess on the
     * activity route.
     */
    public int cacheType;

    public DynamicLoginSuccessCallback(Fragment fragment) {
        super(fragment);
    }

    public DynamicLoginSuccessCallback(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccessFragment(Object result, Fragment fragment) {
        User user = (User) result;
        showSuccessToast(user, fragment);
    }

    @Override
    public final void onSuccessActivity(Object result, FragmentActivity activity) {
        User user = (User) result;
        // A collected or finishing activity gets nothing: no login and no reports.
        if (activity != null && !activity.isFinishing()) {
            if (showToast) {
                LoginUtils.loginUser(user, activity, 200, 200, true);
            }

            OtherExceptionModule module = (OtherExceptionModule) com.huawei.hms.adapter.a.k("dynamic_login");
            SkyeyeConfig.reportSuccess("dynamic_login", "dynamic_login_success", null);

            if (cacheType != 0) {
                StorageTracker.getUnsafeInstance().reportSmsVerifySuccess(activity, cacheType);
            }
        }
    }

    public void showSuccessToast(User user, Fragment fragment) {
        // isAdded keeps a detached fragment out, since its getActivity would be null.
        if (fragment != null && fragment.isAdded()) {
            if (showToast) {
                LoginUtils.loginUser(user, fragment.getActivity(), 200, 200, true);
            }
        }
    }
}
