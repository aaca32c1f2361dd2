/*
 * Click handler for the outer-flow toolbar buttons; the action set at construction picks between
 * two close paths and a back path. Each path first reports a click event to analytics, then either
 * closes the login or navigates up in the activity's nav host.
 */
package com.meituan.passport;

import android.view.View;

import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.met.mercury.load.retrofit.AppConfig;

import java.util.HashMap;

public final class ToolbarClickListener implements View.OnClickListener {
    public final LoginNavigationListener navigator;
    public final int action;

    public ToolbarClickListener(LoginNavigationListener navigator, int action) {
        this.action = action;
        this.navigator = navigator;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoginActivity loginActivity = this.navigator.activity;
                LoginUtils.reportModelClick(loginActivity, "b_gjapgn91", "c_hvcwz3nv");
                PassportReporter.getInstance();
                // Action 0 also records an exit with code 2 before closing, which action 1 does
                // not do.
                PassportReporter.reportExit(loginActivity, 2);
                loginActivity.closeLogin();
                return;
            case 1:
                LoginNavigationListener loginNavigationListener = this.navigator;
                HashMap hashMap = new HashMap();
                PluginManager.getInstance();
                // The operator_type value sent with this click report is always an empty string.
                hashMap.put("operator_type", "");
                LoginActivity loginActivity2 = loginNavigationListener.activity;
                LoginUtils.reportModelClickWithMap(loginActivity2, "b_gjapgn91", "c_lfb1eao8", hashMap);
                loginActivity2.closeLogin();
                return;
            default:
                LoginActivity loginActivity3 = this.navigator.activity;
                LoginUtils.reportModelClick(loginActivity3, "b_g1h1dkf9", "c_ph4yzc83");
                // Unlike the other two actions, this one keeps the login open and only moves up
                // one level in the navigation graph.
                AppConfig.findNavController(loginActivity3.navHost).navigateUp();
                return;
        }
    }
}
