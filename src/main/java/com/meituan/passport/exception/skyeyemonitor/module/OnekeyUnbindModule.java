/*
 * Picks an unbind event name from the mutable thirdType field: an exact, case-sensitive match on
 * the first literal gives the qq event, and anything else, including null, gives the wx one.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

public final class OnekeyUnbindModule implements SkyeyeModule {
    public String thirdType;

    public final String getOnekeyUnbindEvent() {
        if ("tencent".equals(thirdType)) {
            return "qq_login_unbinded_onekey";
        }
        return "wx_login_unbinded_onekey";
    }
}
