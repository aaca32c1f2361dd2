/*
 * Builds a parameter map saying where a first verification failure came from, then adds the error
 * code and message and passes it to P.H with the caller's failTag. buildOauthParams treats the
 * four listed third-party types apart from all others: they get a thirdType entry plus a from
 * value chosen by hasInfo, while any other type is copied into from as is.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import android.text.TextUtils;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

public final class FirstYodaVerifyModule implements SkyeyeModule {
    public static java.util.HashMap buildOauthParams(String type, boolean hasInfo) {
        java.util.HashMap params = new java.util.HashMap();
        // TextUtils.equals returns false when type is null, so null matches none of the four and
        // falls to the else branch, giving from = null; a type such as sms gives just {from: sms}.
        if (TextUtils.equals(type, "tencent")
                || TextUtils.equals(type, "weixin")
                || TextUtils.equals(type, "wx_bridge")
                || TextUtils.equals(type, "qq_bridge")) {
            params.put("thirdType", type);
            String from;
            if (hasInfo) {
                from = "oauth_login_binded";
            } else {
                from = "oauth_login_unbinded";
            }
            params.put("from", from);
        } else {
            params.put("from", type);
        }
        return params;
    }

    public final void reportFirstYodaVerifyFailure(
            int code, String message, String type, String failTag, boolean hasInfo) {
        java.util.HashMap params = buildOauthParams(type, hasInfo);
        // The keys code and message differ from from and thirdType, so nothing put by
        // buildOauthParams is overwritten; code is boxed to an Integer.
        params.put("code", code);
        params.put("message", message);
        P.H("first_yoda_verify", failTag, "一次验证调用 Yoda 验证失败", params);
    }
}
