/*
 * Tracks one recommend-login attempt through list 1 in BabelErrorLog and the static smsLoginFlag.
 * setSmsLogin starts or resets an attempt by clearing that list and recording whether it is an SMS
 * login. reportRecommendLogin acts only when the list's last entry is non-empty: it builds the
 * failure map, sends it to P.H and to BabelErrorLog.reportEvent, then calls setSmsLogin(false) so
 * the next attempt starts from an empty list.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import com.meituan.passport.PassportConfig2;
import com.meituan.passport.PassportManager;
import com.meituan.passport.exception.babel.BabelErrorLog;
import com.meituan.passport.utils.PassportReporter;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

public final class RecommendLoginModule implements SkyeyeModule {
    /**
     * Static and shared by every caller; it stays true until the next setSmsLogin(false).
     */
    public static boolean smsLoginFlag;

    public static void setSmsLogin(boolean enabled) {
        // The list is cleared on both branches, so passing false resets the flag and also discards
        // the recorded path.
        BabelErrorLog.clearList(1);
        if (enabled) {
            smsLoginFlag = true;
        } else {
            smsLoginFlag = false;
        }
    }

    public static java.util.HashMap buildRecommendLoginParams(boolean success) {
        java.util.HashMap recommendLoginParams = new java.util.HashMap();
        if (success) {
            recommendLoginParams.put("code", "1");
        } else {
            // On failure the code is the list's last entry, the same value reportRecommendLogin
            // checked as non-empty.
            recommendLoginParams.put("code", BabelErrorLog.lastEntry(1));
        }
        String loginType;
        if (smsLoginFlag) {
            loginType = "短信-语音验证码登录";
        } else {
            // Config is refreshed before the login type is read; type -999 goes to
            // PassportManager.getLoginType and its result is turned into a name by
            // PassportReporter.
            PassportConfig2.getInstance().refresh();
            PassportManager.getInstance().getClass();
            String type = PassportManager.getLoginType(-999);
            PassportReporter.getInstance().getClass();
            loginType = PassportReporter.getLoginTypeName(type);
        }
        recommendLoginParams.put("loginType", loginType);
        recommendLoginParams.put("path", BabelErrorLog.joinList(1));
        return recommendLoginParams;
    }

    public static void reportRecommendLogin() {
        if (!TextUtils.isEmpty(BabelErrorLog.lastEntry(1))) {
            java.util.HashMap params = buildRecommendLoginParams(false);
            P.H(
                    "recommend_login",
                    "recommend_login_failed",
                    "失败",
                    params);
            BabelErrorLog.reportEvent("biz_passport_recommend_login", params, 0, params);
            // The reset runs after both sends, so each of them is handed params built before the
            // list is cleared.
            setSmsLogin(false);
        }
    }

    /** A tap on the recommend page's login button, reported as the start of a recommend login. */
    public static void reportClick() {
        P.H("recommend_login", "recommend_login_click", "", null);
    }
}
