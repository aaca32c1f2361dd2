/*
 * Second-verification counterpart of the first verification module: buildSecondOauthParams derives
 * from and, for the four listed third-party types, thirdType; the report method then adds code and
 * message and passes the map to P.H with the caller's failTag under the second_yoda_verify
 * category.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

public final class SecondYodaVerifyModule implements SkyeyeModule {
    public static java.util.HashMap buildSecondOauthParams(String type, boolean hasInfo) {
        java.util.HashMap params = new java.util.HashMap();
        // TextUtils.equals treats null as unequal to each literal, so a null type reaches the else
        // branch and the map becomes {from: null}.
        if (TextUtils.equals(type, "tencent")
                || TextUtils.equals(type, "weixin")
                || TextUtils.equals(type, "wx_bridge")
                || TextUtils.equals(type, "qq_bridge")) {
            String from;
            // hasInfo alone picks binded or unbinded; a listed type with hasInfo true yields from
            // = oauth_login_binded plus thirdType set to that type.
            if (hasInfo) {
                from = "oauth_login_binded";
            } else {
                from = "oauth_login_unbinded";
            }
            params.put("from", from);
            params.put("thirdType", type);
        } else {
            params.put("from", type);
        }
        return params;
    }

    public final void reportSecondYodaVerifyFailure(
            int code, String message, String type, String failTag, boolean hasInfo) {
        java.util.HashMap params = buildSecondOauthParams(type, hasInfo);
        // These keys never collide with from or thirdType, so the entries built above survive;
        // code is boxed to Integer.
        params.put("code", code);
        params.put("message", message);
        P.H("second_yoda_verify", failTag, "二次验证调用 Yoda 验证失败", params);
    }
}
