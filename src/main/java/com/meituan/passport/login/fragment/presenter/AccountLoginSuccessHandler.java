/*
 * Handles a successful password login. While the fragment is still attached, it records the login
 * type and, if the request carries a phone number, saves that number. It then sends the view
 * report and the login-result report. The inherited success handling runs in every case, even when
 * the fragment is gone.
 */
package com.meituan.passport.login.fragment.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageTracker;
import com.meituan.passport.LoginHost;
import com.meituan.passport.PassportManager;
import com.meituan.passport.login.LoginManager;
import com.meituan.passport.login.fragment.LoginSuccessCallback;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.PasswordLoginParams;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.sankuai.meituan.location.collector.utils.ContextHolder;

import java.util.HashMap;

public final class AccountLoginSuccessHandler extends LoginSuccessCallback {
    public final PasswordLoginParams loginRequest;

    public AccountLoginSuccessHandler(LoginHost loginHost, PasswordLoginParams params) {
        super(loginHost, 1);
        this.loginRequest = params;
    }

    @Override
    public final void onSuccessFragment(Object baseBean, Fragment fragment) {
        // The result object must be a User, and any other type throws ClassCastException here.
        onLoginSuccess((User) baseBean, fragment);
    }

    @Override
    public final void onLoginSuccess(User user, Fragment fragment) {
        // A null or detached fragment skips all recording and reporting below, because the reports
        // need its activity.
        if (fragment != null && fragment.isAdded()) {

            // 记录登录方式
            if (this.loginRequest.mobileValue != null) {
                LoginManager loginRecord = LoginManager.getInstance(ContextHolder.context);
                PassportManager.getInstance().ensureInit();
                String loginType = com.huawei.hms.adapter.LoginCodeMapper.loginTypeName(1);
                ((CIPStorageCenter) loginRecord.delegate).setString("key_login_type", loginType);
                String countryCode = ((Mobile) this.loginRequest.mobileValue.resolvedValue()).countryCode;
                String number = ((Mobile) this.loginRequest.mobileValue.resolvedValue()).number;
                LoginManager.getInstance(ContextHolder.context).saveLoginInfo(countryCode, number);
            }
            StorageTracker.getInstance();
            FragmentActivity activity = fragment.getActivity();
            PassportManager.getInstance().ensureInit();
            HashMap map = new HashMap<>();
            map.put("result", "1");
            map.put("status", "\u8d26\u53f7\u5bc6\u7801");
            map.put("type", "\u767b\u5f55");
            map.put("pagekey", "c_01clrpum");
            // The map carries the same page key that is passed here as the page id.
            LoginUtils.reportModelViewWithMap(activity, "b_group_p25cisyq_mv", "c_01clrpum", map);
            PassportReporter.getInstance().reportLoginResult(1, fragment.getActivity(), "account", "login");
            // The extra success report is sent in addition to the login result report, only when
            // the base class's reportEnabled is set.
            if (reportEnabled)
                PassportReporter.getInstance().reportLoginSuccess(1, fragment.getActivity(), "account", "login");
        }
        // This runs after the reports and outside the attachment check, so the base class sees
        // every success.
        super.onLoginSuccess(user, fragment);
    }
}
