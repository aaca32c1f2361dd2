package com.meituan.passport;

import android.view.View;

import com.meituan.passport.login.LoginPage;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;

/**
 * The login activity's toolbar buttons on a page that they are told of: action 0 closes the login
 * (reporting the login mode: 3 on the password page, 2 on the others), any other action is the
 * help menu (its click reported for the page, then the help page opened).
 */
public final class LoginPageClickListener implements View.OnClickListener {
    public final LoginNavigationListener navigator;
    public final LoginPage page;
    public final int action;

    public LoginPageClickListener(LoginNavigationListener navigator, LoginPage page, int action) {
        this.navigator = navigator;
        this.page = page;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        LoginActivity activity = navigator.activity;
        // Only 0 closes the login; every other action value takes the help path.
        if (action == 0) {
            // The mode is reported before the activity finishes, as the login is left without
            // logging in.
            PassportReporter.getInstance().reportLoginMode(activity, page == LoginPage.AccountPassword ? 3 : 2);
            activity.dismissLogin();
            return;
        }
        LoginUtils.trackLoginPageClick(activity, page);
    }
}
