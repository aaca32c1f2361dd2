package com.meituan.passport;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.a;

import com.meituan.passport.login.LoginPage;
import com.meituan.passport.login.fragment.AccountLoginFragment;
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment;
import com.sankuai.gn.android.intermedia.ResourceIds;

/**
 * The login SDK's page host: one login page at a time in its container (fragment_container);
 * switchPage shows the page of a login type, 1 the account and password page, any other the SMS
 * code page (the first one shown).
 */
public class LoginActivity extends PassportBaseActivity {
    public FrameLayout fragmentContainer;

    @Override
    public void initViews() {
        fragmentContainer = new FrameLayout(this);
        fragmentContainer.setId(ResourceIds.fragment_container);
        setContentView(fragmentContainer);
    }

    @Override
    public void initData(Bundle bundle) {
        if (bundle == null) {
            switchPage(2);
        }
    }

    public void switchPage(int loginType) {
        LoginPage page = loginType == 1 ? LoginPage.AccountPassword : LoginPage.DynamicAccount;
        Fragment fragment = loginType == 1 ? new AccountLoginFragment() : new DynamicAccountLoginFragment();
        a transaction = new a(getSupportFragmentManager());
        transaction.e(ResourceIds.fragment_container, fragment, page.pageName);
        transaction.i(true, true);
    }
}
