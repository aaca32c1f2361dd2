/*
 * Maps a third-party type to an unbind event name, matching case-insensitively; the literal is the
 * receiver, so a null type falls to the generic name.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

public final class OauthUnbindTagModule implements SkyeyeModule {
    public static String getOauthUnbindEvent(String type) {
        if ("tencent".equalsIgnoreCase(type)) {
            return "qq_login_unbinded";
        }
        if ("weixin".equalsIgnoreCase(type)) {
            return "wx_login_unbinded";
        }
        return "oauth_login_unbinded";
    }
}
