package com.meituan.passport;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.passport.login.LoginPage;
import com.meituan.passport.login.fragment.AccountLoginFragment;
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment;
import com.meituan.passport.login.fragment.MobileIndexFragment;
import com.meituan.passport.login.fragment.RecommendLoginFragment;
import com.meituan.passport.view.PassportToolbar;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.meituan.android.yoda.model.behavior.YodaFragmentCallbacks;
import com.sankuai.meituan.navigation.NavController;

/**
 * The login SDK's page host: its toolbar over one login page at a time in its container
 * (navHost, fragment_container); switchPage shows the page of a login type, 1 the account and
 * password page, any other the SMS login's number page (the first one shown). The container's page
 * controller knows the pages the login pages move to: account and password, the SMS login's
 * number page and its code page, recommended login; its navigation listener sets the toolbar's close or back button
 * and help menu for each page shown.
 */
public class LoginActivity extends PassportBaseActivity {
    public PassportToolbar toolbar;
    public FrameLayout navHost;
    /** The header above the pages that the keyboard may push up; this host has none. */
    public View headerView;
    /** The operator one-key login, when one is set up; none is in this app. */
    public Object operatorLogin;
    /** The page's main-thread handler, and the operator number's fallback timer (LoginCountDownTimer) while one runs. */
    public final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    public android.os.CountDownTimer countDownTimer;

    @Override
    public void initViews() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new PassportToolbar(this);
        toolbar.setId(ResourceIds.toolbar);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        navHost = new FrameLayout(this);
        navHost.setId(ResourceIds.fragment_container);
        root.addView(navHost, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // The login pages' lifecycle goes to the passport log.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new YodaFragmentCallbacks(1), true);
        NavController pages = AppConfig.findNavController(navHost);
        pages.addDestination(LoginPage.AccountPassword.navigationId, LoginPage.AccountPassword.pageName, AccountLoginFragment.class);
        pages.addDestination(LoginPage.DynamicAccount.navigationId, LoginPage.DynamicAccount.pageName, MobileIndexFragment.class);
        pages.addDestination(LoginPage.DynamicVerify.navigationId, LoginPage.DynamicVerify.pageName, DynamicAccountLoginFragment.class);
        pages.addDestination(LoginPage.RecommendLogin.navigationId, LoginPage.RecommendLogin.pageName, RecommendLoginFragment.class);
        pages.addStackListener(new LoginNavigationListener(this, 0));
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle == null) {
            startLogin();
        }
    }

    /** Shows the first login page, the SMS login's number page. */
    public void startLogin() {
        switchPage(2);
    }

    public void switchPage(int loginType) {
        LoginPage page = loginType == 1 ? LoginPage.AccountPassword : LoginPage.DynamicAccount;
        AppConfig.findNavController(navHost).navigate(page.navigationId, null, null);
        PassportManager.getInstance().setLoginType(page == LoginPage.AccountPassword ? 1 : 2);
    }

    /** The user closes the login without logging in. */
    public void closeLogin() {
        finish();
    }

    /** The login is given up from a page that has reported how it was left. */
    public void dismissLogin() {
        finish();
    }
}
