/*
 * Handles a successful identity-verification login. It sends analytics, then hands the User either
 * to the fragment's converter or to LoginUtils.loginUser, and finally either closes the login
 * activity or shows the fragment again. All state is read from the IdentifyVerifyFragment kept at
 * construction; the host activity passed in is not used.
 */
package com.meituan.passport;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.H;

import com.meituan.passport.converter.SuccessCallback;
import com.meituan.passport.pojo.User;
import com.meituan.passport.successcallback.BaseSuccessCallback;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;

import java.util.HashMap;

public final class LoginSuccessCallback extends BaseSuccessCallback {
    public final IdentifyVerifyFragment fragment;

    /**
     * The first fragment is the one read and acted on here; the second is only passed to the
     * superclass.
     */
    public LoginSuccessCallback(IdentifyVerifyFragment fragment, IdentifyVerifyFragment fragment2) {
        super(fragment2);
        this.fragment = fragment;
    }

    @Override
    public final void onSuccessActivity(Object obj, FragmentActivity host) {
        User user = (User) obj;
        // Any selectedResult other than -999 sends the model-view event, adding the account
        // property and scene type to the base login parameters.
        if (-999 != fragment.selectedResult) {
            //真登录成功
            PassportReporter reporter = PassportReporter.getInstance();
            FragmentActivity activity = fragment.getActivity();
            HashMap map = PassportReporter.getBaseParams(fragment.loginType);
            map.put("account_property_type", fragment.selectedResult);
            map.put("scene_type", (String) reporter.sceneType);
            LoginUtils.reportModelViewWithMap(activity, "b_group_m3zpjqln_mv", "c_edycunb", map);
        }
        // notifyEnabled and reportEnabled are inherited flags that gate the notify and result
        // reports, both sent with code 1.
        if (notifyEnabled) {
            PassportReporter.getInstance().reportNotify(1, fragment.getActivity(), fragment.loginType, fragment.action);
        }
        if (reportEnabled) {
            PassportReporter.getInstance().reportResult(1, fragment.getActivity(), fragment.loginType, fragment.action);
        }
        // The converter's reportEnabled is cleared before it receives the user, because this
        // callback has already sent the result report above.
        if (fragment.converter instanceof BaseSuccessCallback) {
            ((BaseSuccessCallback) (fragment.converter)).reportEnabled = false;
        }
        // On a PassportTag activity, loginUser gets true and the login activity is closed after
        // delivery. Otherwise loginUser gets false and the fragment is shown again.
        if (fragment.getActivity() instanceof PassportTag) {
            if (fragment.converter != null) {
                fragment.converter.onSuccess(user);
            } else {
                LoginUtils.loginUser(user, fragment.getActivity(), 200, PassportConfig2.getInstance().getRequestCode(fragment.loginType), true);
            }
            LoginUtils.finishLoginActivity(fragment.getActivity());
        } else if (null != fragment.getActivity()) {
            // statsEnabled is also cleared on the converter, but only on this non-PassportTag
            // path.
            if (fragment.converter instanceof BaseSuccessCallback) {
                ((BaseSuccessCallback) (fragment.converter)).statsEnabled = false;
            }
            if (null != fragment.converter) {
                fragment.converter.onSuccess(user);
            } else {
                LoginUtils.loginUser(user, fragment.getActivity(), 200, PassportConfig2.getInstance().getRequestCode(fragment.loginType), false);
            }
            IdentifyVerifyFragment.showFragment(fragment);
        }
    }

    public final void onSuccessFragment(Object obj, FragmentActivity activity) {
        User user = (User) obj;
    }
}
