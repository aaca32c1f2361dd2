/*
 * Runnable run on the login activity's behalf, with three modes set at construction. Mode 0 logs
 * whether the dynamic config enables any of three one-key login types, then starts the normal
 * login. Modes 1 and the rest look up services registered under the passport.operatorlogin key,
 * the last one only when the activity holds an operatorLogin. The MainHandlerHolder constructor
 * ignores its argument and fixes the mode to 1.
 */
package com.meituan.passport;

import com.meituan.passport.interfaces.SecondaryPassportMarker;
import com.meituan.passport.utils.LoginDynamicConfigUtil;
import com.meituan.passport.utils.LoginUtils;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public final class OperatorLoginRunnable implements Runnable {
    public final LoginActivity activity;
    public final int mode;

    public OperatorLoginRunnable(LoginActivity loginActivity, MainHandlerHolder mainHandlerHolder) {
        this.mode = 1;
        this.activity = loginActivity;
    }

    public OperatorLoginRunnable(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity activity2 = this.activity;
        switch (this.mode) {
            case 0:
                LoginUtils.assertNoOperatorLoginHandler();
                // The message always ends with an empty securityPhone value and is logged with
                // supportOperatorLogin:false, whatever the config check returns.
                StringBuilder sb2 = new StringBuilder("enableOperatorLogin:");
                LoginDynamicConfigUtil.getInstance();
                // True when any of the three login type keys is present in the dynamic config; the
                // checks stop at the first match.
                sb2.append(LoginDynamicConfigUtil.getInstance().hasLoginType("china_mobile_onekey_login") || LoginDynamicConfigUtil.getInstance().hasLoginType("china_unicom_onekey_login") || LoginDynamicConfigUtil.getInstance().hasLoginType("china_telecom_onekey_login"));
                sb2.append(",securityPhone:");
                LoginUtils.assertNoOperatorLoginProvider();
                LoginUtils.logPassport("LoginActivity.closeLoadingAndLogin(void)", "supportOperatorLogin:false", sb2.toString());
                // startLogin runs after the log call, so the log line is written before login
                // begins.
                activity2.startLogin();
                return;
            case 1:
                activity2.getApplicationContext();
                List list2 = null;
                try {
                    // A failing lookup is swallowed, and the list stays null.
                    list2 = ServiceLoader.load(SecondaryPassportMarker.class, "passport.operatorlogin", null);
                } catch (Exception e) {
                }
                if ((!NumberUtils.isEmpty(list2)) && list2.size() > 0 && list2.get(0) != null) {
                    throw new ClassCastException();
                }
                return;
            default:
                if (activity2.operatorLogin != null) {
                    List list3 = null;
                    try {
                        list3 = ServiceLoader.load(SecondaryPassportMarker.class, "passport.operatorlogin", null);
                    } catch (Exception e) {
                    }
                    if ((!NumberUtils.isEmpty(list3)) && list3.size() > 0 && list3.get(0) != null) {
                        throw new ClassCastException();
                    }
                }
                return;
        }
    }
}
