package com.meituan.passport;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.meituan.met.mercury.load.retrofit.AppConfig;
import com.meituan.passport.login.LoginPage;
import com.meituan.passport.login.fragment.AccountLoginFragment;
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment;
import com.meituan.passport.login.fragment.RecommendLoginFragment;
import com.sankuai.gn.android.intermedia.ResourceIds;
import com.sankuai.meituan.navigation.NavController;

/**
 * The login SDK's page host: one login page at a time in its container (fragment_container);
 * switchPage shows the page of a login type, 1 the account and password page, any other the SMS
 * code page (the first one shown). The container's page controller knows the pages the login
 * pages move to: account and password, SMS code (also the code check), recommended login.
 */
public class LoginActivity extends PassportBaseActivity {
    public FrameLayout fragmentContainer;

    @Override
    public void initViews() {
        fragmentContainer = new FrameLayout(this);
        fragmentContainer.setId(ResourceIds.fragment_container);
        setContentView(fragmentContainer);
        NavController pages = AppConfig.findNavController(fragmentContainer);
        pages.addDestination(LoginPage.AccountPassword.navigationId, LoginPage.AccountPassword.pageName, AccountLoginFragment.class);
        pages.addDestination(LoginPage.DynamicAccount.navigationId, LoginPage.DynamicAccount.pageName, DynamicAccountLoginFragment.class);
        pages.addDestination(LoginPage.DynamicVerify.navigationId, LoginPage.DynamicVerify.pageName, DynamicAccountLoginFragment.class);
        pages.addDestination(LoginPage.RecommendLogin.navigationId, LoginPage.RecommendLogin.pageName, RecommendLoginFragment.class);
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle == null) {
            switchPage(2);
        }
    }

    public void switchPage(int loginType) {
        LoginPage page = loginType == 1 ? LoginPage.AccountPassword : LoginPage.DynamicAccount;
        AppConfig.findNavController(fragmentContainer).navigate(page.navigationId, null, null);
    }
}
