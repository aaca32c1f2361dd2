/*
 * Handles success results for two flows selected by mode: mode 0 receives an SMS send result, and
 * any other mode receives a logged-in User. For mode 0 with a fragment, it prepares an added
 * dynamic account-login fragment for code entry: it sets a 4-digit input for verify type 32,
 * updates hints and views, notifies the SMS code manager, reports signup or login, and focuses the
 * code field. A User result, whether delivered to an activity or a fragment, is logged in when
 * showToast is set and a success event is reported, but only while the activity is not finishing
 * or the fragment is added.
 */
package com.meituan.passport.login.fragment;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.passport.PassportConfig;
import com.meituan.passport.SmsCodeManager;
import com.meituan.passport.exception.skyeyemonitor.module.PhoneLoginModule;
import com.meituan.passport.pojo.User;
import com.meituan.passport.pojo.response.SmsResult;
import com.meituan.passport.successcallback.BaseSuccessCallback;
import com.meituan.passport.utils.FocusKeyboardListener;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.utils.PassportUtils;
import com.meituan.passport.view.PassportEditText;
import com.meituan.passport.view.VerificationFrameView;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;

public class LoginSuccessCallback extends BaseSuccessCallback {
    /**
     * Fixed at construction; the activity constructor always sets 1, so callbacks built from an
     * activity take the user path.
     */
    public final int mode;

    public LoginSuccessCallback(Fragment fragment2, int i) {
        super(fragment2);
        this.mode = i;
    }

    @Override
    public final void onSuccessActivity(Object obj, FragmentActivity fragmentActivity) {
        switch (this.mode) {
            case 0:
                SmsResult smsResult = (SmsResult) obj;
                return;
            default:
                User user = (User) obj;
                // A null or finishing activity skips both the login and the success report.
                if (fragmentActivity != null && !fragmentActivity.isFinishing()) {
                    if (this.showToast) {
                        LoginUtils.loginUser(user, fragmentActivity, 100, 100, true);
                    }
                    PhoneLoginModule phoneLoginModule = (PhoneLoginModule) com.huawei.hms.adapter.a.k("account_login");
                    SkyeyeConfig.reportSuccess("account_login", "account_login_success", null);
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccessFragment(Object obj, Fragment fragment2) {
        int i = this.mode;
        // Any non-zero mode goes to onLoginSuccess, with the result cast to User.
        if (i == 0) {
            SmsResult smsResult = (SmsResult) obj;
            // Results for a fragment of another type, or for a fragment that is not added, are
            // dropped without any action.
            if ((fragment2 instanceof DynamicAccountLoginFragment) && fragment2.isAdded()) {
                DynamicAccountLoginFragment dynamicAccountLoginFragment = (DynamicAccountLoginFragment) fragment2;
                // Verify type 32 is the case reported as "voice" further down; it also sets the
                // code input length to 4.
                if (dynamicAccountLoginFragment.verifyType == 32) {
                    new LoginFlagModifier(7, dynamicAccountLoginFragment).V0();
                    if (PassportConfig.getStatus() != 4) {
                        PassportConfig.getInstance().getClass();
                    }
                    dynamicAccountLoginFragment.verificationFrameView.setLength(4);
                }
                dynamicAccountLoginFragment.updateSmsHint(21);
                dynamicAccountLoginFragment.smsHandler.onSmsSent(smsResult);
                SmsCodeManager.getInstance().onCodeSent();
                // Action 3 is reported as a signup, and every other action as a login.
                if (smsResult.action == 3) {
                    PassportReporter.getInstance().reportLoginMode(fragment2.getActivity(), "dynamic", "signup");
                } else {
                    PassportReporter.getInstance().reportLoginMode(fragment2.getActivity(), "dynamic", "login");
                }
                dynamicAccountLoginFragment.updateViews(0, 0);
                dynamicAccountLoginFragment.verifyTypeReporter.report(dynamicAccountLoginFragment.verifyType == 32 ? "voice" : "sms");
                VerificationFrameView verificationFrameView = dynamicAccountLoginFragment.verificationFrameView;
                if (verificationFrameView != null) {
                    // When the code input already has focus, the keyboard is shown right away.
                    // Otherwise focus is requested and a window-focus listener shows the keyboard
                    // once the window gains focus.
                    if (verificationFrameView.codeInput.hasFocus()) {
                        PassportEditText passportEditText = verificationFrameView.codeInput;
                        passportEditText.requestFocus();
                        PassportUtils.showKeyboard(verificationFrameView.getContext(), passportEditText);
                        return;
                    }
                    Context context = verificationFrameView.getContext();
                    Handler handler = PassportUtils.mainHandler;
                    PassportEditText passportEditText2 = verificationFrameView.codeInput;
                    passportEditText2.requestFocus();
                    passportEditText2.getViewTreeObserver().addOnWindowFocusChangeListener(new FocusKeyboardListener(context, passportEditText2));
                    return;
                }
                return;
            }
            return;
        }
        onLoginSuccess((User) obj, fragment2);
    }

    public void onLoginSuccess(User user, Fragment fragment2) {
        // A null or detached fragment gets neither the login nor the success report.
        if (fragment2 != null && fragment2.isAdded()) {
            if (this.showToast) {
                LoginUtils.loginUser(user, fragment2.getActivity(), 100, 100, true);
            }
            PhoneLoginModule phoneLoginModule = (PhoneLoginModule) com.huawei.hms.adapter.a.k("account_login");
            SkyeyeConfig.reportSuccess("account_login", "account_login_success", null);
        }
    }

    public LoginSuccessCallback(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.mode = 1;
    }
}
