/*
 * Click listener that picks its behaviour by actionType and casts target and argument to match: 0
 * starts a countdown from a phone field, 1 tracks a login page click, 2 reports the login mode and
 * dismisses login, and any other value forwards an OAuth item to a callback.
 */
package com.meituan.passport;

import android.view.View;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.login.AccountLoginPage;
import com.meituan.passport.login.LoginPage;
import com.meituan.passport.pojo.OAuthItem;
import com.meituan.passport.utils.CountdownTimer;
import com.meituan.passport.utils.LoginUtils;
import com.meituan.passport.utils.OAuthItemCallback;
import com.meituan.passport.utils.PassportReporter;
import com.meituan.passport.view.PassportEditText;

import java.util.HashMap;

public final class PassportOnClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public final Object argument;

    public PassportOnClickListener(int actionType, Object target, Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                ClearableFragment fragment = (ClearableFragment) target;
                HashMap<String, Object> pageInfos = new HashMap<>();
                if (fragment.getActivity() != null) {
                    pageInfos.put("pagekey", fragment.getActivity().getClass().getName());
                }
                LoginUtils.reportModelClickWithMap(fragment, "b_group_lw0u8n4k_mc", "c_0ov25mx3", pageInfos);
                // A fresh timer replaces any previous one, built from the current text of the
                // PassportEditText passed as argument, with its type set to 61 right after
                // construction.
                fragment.countdownTimer = new CountdownTimer(((PassportEditText) argument).getText().toString(), fragment);
                fragment.countdownTimer.type = 61;
                fragment.loginState.clickAction = ClickActionHolder.fromValue("");
                return;
            case 1:
                LoginUtils.trackLoginPageClick(((LoginNavigationListener) target).activity, (LoginPage) argument);
                return;
            case 2:
                LoginNavigationListener navigationListener = (LoginNavigationListener) target;
                // The AccountPassword page reports mode 3 and any other page mode 2, before the
                // login is dismissed.
                PassportReporter.getInstance().reportLoginMode(navigationListener.activity, ((AccountLoginPage) argument) == AccountLoginPage.AccountPassword ? 3 : 2);
                navigationListener.activity.dismissLogin();
                return;
            default:
                OAuthItemCallback callback = (OAuthItemCallback) ((com.xiaomi.mipush.sdk.k) target).c;
                // The callback is read from target's c field; when it is null the click does
                // nothing.
                if (callback != null) {
                    callback.onOAuthItem((OAuthItem) argument);
                }
        }
    }
}
