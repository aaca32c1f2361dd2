/*
 * Completes a login or signup. It logs the user in through LoginUtils with requestCode, sends the
 * success reports and sends the OAuth result broadcast. Both routes do the same work, but the
 * fragment route reports before calling loginUser and the activity route reports after it. The
 * scene field picks the tag "signup" when it is 3 and "login" otherwise. Since only an activity
 * constructor is declared, onSuccess reaches onSuccessActivity as constructed.
 */
package com.meituan.passport.successcallback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.bindphone.BindPhoneActivity;
import com.meituan.passport.exception.skyeyemonitor.module.OnekeyUnbindModule;
import com.meituan.passport.exception.skyeyemonitor.module.OauthUnbindTagModule;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.android.cipstorage.StorageTracker;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

/**
 * 登录成功回调
 */
public final class LoginSuccessCallback extends BaseSuccessCallback {

    /**
     * 场景，3 为注册
     */
    public int scene;

    /**
     * Passed to LoginUtils.loginUser as its fourth argument on both routes.
     */
    public int requestCode;

    /**
     * Passed, together with userKey, to the storage tracker call on both routes.
     */
    public String cacheKey;

    /**
     * Sent with every report; reportUnbindSuccess also uses it as the one-key module's thirdType
     * or to build the OAuth unbind event name.
     */
    public String userKey;

    public LoginSuccessCallback(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public final void onSuccessFragment(Object result, Fragment fragment) {
        User user = (User) result;
        // fragment.getActivity() is used without a null check, so the fragment must still be
        // attached when this runs.
        if (fragment != null && !fragment.getActivity().isFinishing()) {
            PassportReporter.getInstance().reportLoginSuccess(1, fragment.getActivity(), userKey, scene == 3 ? "signup" : "login");
            // reportLoginSuccess always runs; statsEnabled and reportEnabled, both true by
            // default, gate only the two extra reports.
            if (statsEnabled) {
                PassportReporter.getInstance().reportStatistics(1, fragment.getActivity(), userKey, scene == 3 ? "signup" : "login");
            }
            if (reportEnabled) {
                PassportReporter.getInstance().reportLoginResult(1, fragment.getActivity(), userKey, scene == 3 ? "signup" : "login");
            }
            LoginUtils.loginUser(user, fragment.getActivity(), 200, requestCode, true);

            reportUnbindSuccess();

            StorageTracker.getUnsafeInstance().reportThirdPartyLoginFailed(fragment.getActivity(), cacheKey, userKey);
            LoginUtils.sendOauthResultBroadcast(true);
        }
    }

    @Override
    public final void onSuccessActivity(Object result, FragmentActivity activity) {
        User user = (User) result;
        if (activity != null && !activity.isFinishing()) {
            LoginUtils.loginUser(user, activity, 200, requestCode, true);

            reportUnbindSuccess();

            StorageTracker.getUnsafeInstance().reportThirdPartyLoginFailed(activity, cacheKey, userKey);
            PassportReporter.getInstance().reportLoginSuccess(1, activity, userKey, scene == 3 ? "signup" : "login");

            if (statsEnabled) {
                PassportReporter.getInstance().reportStatistics(1, activity, userKey, scene == 3 ? "signup" : "login");
            }
            if (reportEnabled) {
                PassportReporter.getInstance().reportLoginResult(1, activity, userKey, scene == 3 ? "signup" : "login");
            }
            LoginUtils.sendOauthResultBroadcast(true);
        }
    }

    /**
     * 上报未绑定登录成功事件
     */
    public final void reportUnbindSuccess() {
        // The current BindPhoneActivity.pageName picks the event: when it matches the label here,
        // the OAuth unbind event keyed by userKey is sent, and otherwise the one-key unbind event
        // is sent.
        if (BindPhoneActivity.pageName == "\u8f93\u5165\u624b\u673a\u53f7\u7ed1\u5b9a") {
            OauthUnbindTagModule module = (OauthUnbindTagModule) com.huawei.hms.adapter.a.k("oauth_login_unbinded");
            SkyeyeConfig.reportSuccess(OauthUnbindTagModule.getOauthUnbindEvent(userKey), "oauth_login_unbinded_success", null);
        } else {
            OnekeyUnbindModule module = (OnekeyUnbindModule) com.huawei.hms.adapter.a.k("wx_login_unbinded_onekey");
            module.thirdType = userKey;
            // The success name is the module's event name with "_success" appended, so an event
            // "e" is reported as "e_success".
            SkyeyeConfig.reportSuccess(module.getOnekeyUnbindEvent(), module.getOnekeyUnbindEvent().concat("_success"), null);
        }
    }
}
