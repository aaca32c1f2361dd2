package com.meituan.passport;

import android.view.View;

import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.met.mercury.load.retrofit.AppConfig;

import java.util.HashMap;

/**
 * Click handler for the login page. The action chosen at construction decides which event is
 * reported and what happens next.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginNavigationListener owner;

    public LoginClickListener(LoginNavigationListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            // Action 0 reports a click with an empty operator_type and then closes the login.
            case 0: {
                HashMap<String, Object> map = new HashMap<>();
                PluginManager.getInstance();
                map.put("operator_type", "");
                LoginActivity loginActivity = this.owner.activity;
                LoginUtils.reportModelClickWithMap(loginActivity, "b_gjapgn91", "c_lfb1eao8", map);
                loginActivity.closeLogin();
                return;
            }
            // Action 1 reports a click and then goes back one page. It does not log in.
            case 1: {
                LoginActivity loginActivity = this.owner.activity;
                LoginUtils.reportModelClick(loginActivity, "b_g1h1dkf9", "c_ph4yzc83");
                AppConfig.findNavController(loginActivity.navHost).navigateUp();
                return;
            }
            // Any other action, including 2, reports pageinfo 5, the sort type and action -999
            // before closing the login as action 0 does.
            default: {
                PassportReporter.getInstance();
                HashMap<String, Object> map = new HashMap<>();
                map.put("pageinfo", 5);
                PluginManager.getInstance();
                map.put("operator_type", "");
                map.put("sort_type", PassportReporter.getSortType());
                PassportReporter.appendAction("-999", map);
                LoginActivity loginActivity = this.owner.activity;
                LoginUtils.reportModelClickWithMap(loginActivity, "b_group_cwc3bjfj_mc", "c_edycunb", map);
                loginActivity.closeLogin();
                return;
            }
        }

    }
}
