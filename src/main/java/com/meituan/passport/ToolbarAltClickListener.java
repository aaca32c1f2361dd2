/*
 * Click handler for account-flow toolbar buttons that dispatches on the action fixed at
 * construction: 0 closes the login, 1 navigates up in the activity's nav host, and any other value
 * opens the help link in a browser.
 */
package com.meituan.passport;

import android.view.View;

import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.met.mercury.load.retrofit.AppConfig;

public final class ToolbarAltClickListener implements View.OnClickListener {
    public final LoginNavigationListener navigator;
    public final int action;

    public ToolbarAltClickListener(LoginNavigationListener navigator, int action) {
        this.action = action;
        this.navigator = navigator;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PassportReporter.getInstance();
                PluginManager.getInstance();
                // Action 0 closes the login.
                this.navigator.activity.closeLogin();
                return;
            case 1:
                // Moves up one level in the navigation graph hosted by the activity's navHost.
                AppConfig.findNavController(this.navigator.activity.navHost).navigateUp();
                return;
            default:
                LoginUtils.openLinkInBrowser(this.navigator.activity);
                return;
        }
    }
}
