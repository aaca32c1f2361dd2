/*
 * Handles a successful verification login for IdentifyVerifyFragment. It reports the login step
 * and a success metric, and adds a result view event when the register UI is shown. It then passes
 * the User to the fragment's subject and calls showFragment. Reporting and statistics flags on the
 * fragment's BaseSuccessCallback converter are cleared before the user is emitted.
 */
package com.meituan.passport;

import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.exception.skyeyemonitor.module.SmsLoginModule;
import com.meituan.passport.pojo.User;
import com.meituan.passport.successcallback.BaseSuccessCallback;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

public final class LoginSuccessHandler implements SuccessCallback {
    public final IdentifyVerifyFragment presenter;

    public LoginSuccessHandler(IdentifyVerifyFragment identifyVerifyFragment) {
        this.presenter = identifyVerifyFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj must be a User; any other type fails with ClassCastException.
        User user = (User) obj;
        PassportReporter stepReporter = PassportReporter.getInstance();
        IdentifyVerifyFragment identifyVerifyFragment = this.presenter;
        stepReporter.reportLoginStep(2, identifyVerifyFragment.getActivity(), identifyVerifyFragment.loginType, identifyVerifyFragment.action);
        // Only fragments with registerUi set get this extra view event, carrying result 1.
        if (identifyVerifyFragment.registerUi) {
            PassportReporter clickReporter = PassportReporter.getInstance();
            FragmentActivity activity = identifyVerifyFragment.getActivity();
            String str = identifyVerifyFragment.loginType;
            clickReporter.getClass();
            HashMap<String, Object> createParams = PassportReporter.createParams(str);
            createParams.put("result", 1);
            LoginUtils.reportModelViewWithMap(activity, "b_group_fak971l4_mv", "c_edycunb", createParams);
        }
        SmsLoginModule module = (SmsLoginModule) com.huawei.hms.adapter.a.k("identify_verification");
        SkyeyeConfig.reportSuccess("identify_verification", "identify_verification_success", null);
        SuccessCallback successCallback = identifyVerifyFragment.converter;
        // A converter of any other SuccessCallback type is left unchanged.
        if (successCallback instanceof BaseSuccessCallback) {
            BaseSuccessCallback baseSuccessCallback = (BaseSuccessCallback) successCallback;
            baseSuccessCallback.reportEnabled = false;
            baseSuccessCallback.statsEnabled = false;
        }
        // The user is emitted before showFragment, so the flags cleared above are already off when
        // subject.onNext is called.
        identifyVerifyFragment.subject.onNext(user);
        IdentifyVerifyFragment.showFragment(identifyVerifyFragment);
    }
}
