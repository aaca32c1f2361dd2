/*
 * Completes a successful dynamic login, with loginType choosing the flow. Type 0 reports the
 * quick-login result, registers the user with UserCenter and finishes the holder fragment's
 * activity with RESULT_OK. Any other type, when the fragment is an added
 * DynamicAccountLoginFragment, saves the login type, account and country code, marks the cached
 * countdown entry valid and reports success, then always defers to the superclass.
 * onSuccessFragment only routes the result into showSuccessToast.
 */
package com.meituan.passport;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageTracker;
import com.meituan.android.common.babel.Babel;
import com.meituan.passport.exception.skyeyemonitor.module.OtherExceptionModule;
import com.meituan.passport.login.LoginManager;
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.request.CodeRequestParams;
import com.meituan.passport.successcallback.DynamicLoginSuccessCallback;
import com.meituan.passport.utils.CountdownTimer;
import com.meituan.passport.utils.PassportReporter;
import com.sankuai.meituan.location.collector.utils.ContextHolder;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

public final class LoginSuccessCallback2 extends DynamicLoginSuccessCallback {

    public final int loginType;

    public LoginSuccessCallback2(Fragment fragment, int loginType) {
        super(fragment);
        this.loginType = loginType;
        // The inherited cacheType starts at 0 and is what type 0 passes as the first argument of
        // the quick-login report.
        this.cacheType = 0;
    }

    @Override
    public final void onSuccessFragment(Object result, Fragment fragment) {
        switch (loginType) {
            case 0:
                showSuccessToast((User) result, fragment);
                return;
            default:
                showSuccessToast((User) result, fragment);
        }
    }

    @Override
    public final void showSuccessToast(User user, Fragment fragment) {
        switch (loginType) {
            case 0:
                // Nothing is reported or finished when the fragment is missing, detached or not a
                // ClearableFragment, and unlike the other branch the superclass is not called.
                if (fragment == null || !fragment.isAdded() || !(fragment instanceof ClearableFragment)) {
                    return;
                }

                StorageTracker tracker = StorageTracker.getUnsafeInstance();
                int i = this.cacheType;
                tracker.getClass();
                StorageTracker.reportQuickLoginResult(i, 1, (ClearableFragment) fragment);
                // Registers the user with UserCenter, passing 200 for both numeric arguments,
                // before the activity is closed.
                UserCenter.getInstance(fragment.getContext()).loginSuccess(user, 200, 200);
                ClearableFragment clearableFragment = (ClearableFragment) fragment;
                Fragment loginFragment = clearableFragment.fragmentHolder.fragment;
                // The activity finished is the one owning the fragment held by fragmentHolder, not
                // necessarily the fragment passed in.
                loginFragment.getActivity().setResult(Activity.RESULT_OK);
                loginFragment.getActivity().finish();
                OtherExceptionModule module = (OtherExceptionModule) Babel.getInstance().createModule("dynamic_login");
                SkyeyeConfig.reportSuccess("dynamic_login", "dynamic_login_success", null);
                PassportReporter.getInstance().reportLoginResult(1, fragment.getActivity(), "dynamic", clearableFragment.loginState.getLoginType());
                return;
            default:
                if (fragment instanceof DynamicAccountLoginFragment && fragment.isAdded()) {
                    LoginManager loginManager = LoginManager.getInstance(ContextHolder.context);
                    PassportManager.getInstance().ensureInit();
                    // The action defaults to 2 and is replaced by requestParams.action only when
                    // request parameters exist.
                    int mode = 2;
                    String loginTypeValue = com.huawei.hms.adapter.LoginCodeMapper.loginTypeName(2);
                    ((CIPStorageCenter) loginManager.delegate).setString("key_login_type", loginTypeValue);
                    LoginManager infoManager = LoginManager.getInstance(ContextHolder.context);
                    DynamicAccountLoginFragment dynamicAccountLoginFragment = (DynamicAccountLoginFragment) fragment;
                    infoManager.saveLoginInfo(dynamicAccountLoginFragment.account, dynamicAccountLoginFragment.countryCode);
                    CountdownTimer timer = dynamicAccountLoginFragment.countdownTimer;
                    // verifyType 32 selects the voice cache entry and any other value the SMS
                    // entry; the fetched entry becomes the timer's current one and is flagged
                    // valid.
                    String channel = dynamicAccountLoginFragment.verifyType == 32 ? "voice" : "sms";
                    (timer.currentEntry = CountdownTimer.getCachedEntry(channel)).valid = true;
                    CodeRequestParams requestParams = dynamicAccountLoginFragment.requestParams;
                    if (requestParams != null) {
                        mode = requestParams.action;
                    }
                    FragmentActivity fragmentActivity = fragment.getActivity();
                    boolean z = this.reportEnabled;
                    // Example: requestParams with action 3 gives "signup" for both result reports
                    // and passes 3 to the SMS verify report; a null requestParams gives "login"
                    // and 2.
                    String resultType = mode == 3 ? "signup" : "login";
                    PassportReporter.getInstance().reportLoginResult(1, fragmentActivity, "dynamic", resultType);
                    // The extra result report is sent only when the inherited reportEnabled flag
                    // is set.
                    if (z) {
                        PassportReporter.getInstance().reportExtraLoginResult(1, fragmentActivity, "dynamic", resultType);
                    }
                    StorageTracker.getUnsafeInstance().getClass();
                    StorageTracker.reportSmsVerifySuccess(fragmentActivity, mode);
                    OtherExceptionModule successModule = (OtherExceptionModule) Babel.getInstance().createModule("dynamic_login");
                    SkyeyeConfig.reportSuccess("dynamic_login", "dynamic_login_success", null);
                }
                // Runs for every non-zero loginType, including when the fragment check above
                // fails.
                super.showSuccessToast(user, fragment);
        }
    }
}
