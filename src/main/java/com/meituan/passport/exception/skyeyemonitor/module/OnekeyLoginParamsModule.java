/*
 * Assembles a fresh map describing one-key login state: the requested login type, whether dynamic
 * config lists any login types, which of three operator login types it enables, fixed operator
 * entries, and showTime. showTime is the difference between currentTimeMillis and
 * getPassportInitTime divided by 1000, so 7,500 ms elapsed, with the init time as a long, gives 7.
 * Only the config singleton and the context held in ContextHolder are shared state.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.passport.UserCenter;
import com.meituan.passport.plugins.PluginManager;
import com.meituan.passport.utils.LoginDynamicConfigUtil;
import com.meituan.passport.utils.LoginUtils;

public final class OnekeyLoginParamsModule implements SkyeyeModule {
    public static java.util.HashMap buildOnekeyLoginParams(String value) {
        java.util.HashMap OnekeyLoginParams = new java.util.HashMap();

        // Null and empty input are both normalized to an empty string, so loginType is never null
        // in the map.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        OnekeyLoginParams.put("loginType", value);

        // Each assert call runs right before the entry that follows it is put; if one throws, the
        // method exits and the partly built map is dropped.
        LoginUtils.assertNoOperatorLoginLoader();
        OnekeyLoginParams.put("hasPhoneNum", !TextUtils.isEmpty(""));

        // This entry is true only when loginTypeNames holds items per isEmptyList; each of the
        // three hasLoginType checks below tests one operator's fixed type literal.
        OnekeyLoginParams.put(
                "hasLoginSwitchConfig",
                !LoginUtils.isEmptyList(LoginDynamicConfigUtil.getInstance().loginTypeNames));
        OnekeyLoginParams.put(
                "chinaMobileEnable",
                LoginDynamicConfigUtil.getInstance().hasLoginType("china_mobile_onekey_login"));
        OnekeyLoginParams.put(
                "chinaUnicomEnable",
                LoginDynamicConfigUtil.getInstance().hasLoginType("china_unicom_onekey_login"));
        OnekeyLoginParams.put(
                "chinaTelecomEnable",
                LoginDynamicConfigUtil.getInstance().hasLoginType("china_telecom_onekey_login"));

        LoginUtils.assertNoOperatorLoginService();
        OnekeyLoginParams.put("supportOperatorLogin", Boolean.FALSE);

        LoginUtils.assertNoOperatorLoginBinder();
        OnekeyLoginParams.put("getPhoneScene", "");

        // 显示所用的时间
        OnekeyLoginParams.put(
                "showTime",
                (System.currentTimeMillis()
                                - UserCenter.getInstance(
                                                com.sankuai.meituan.location.collector.utils.ContextHolder
                                                        .context)
                                        .getPassportInitTime())
                        / 1000);

        LoginUtils.assertNoOperatorLoginProvider();
        // 0L keeps this value a boxed Long rather than an Integer.
        OnekeyLoginParams.put("beginGetPhoneNumTime", 0L);

        PluginManager.getInstance().getClass();
        return OnekeyLoginParams;
    }
}
