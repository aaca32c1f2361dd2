/*
 * Maps an HTTP status from 401 to 405 onto its own login_error tag and passes the caller's params,
 * unchanged and possibly null, to P.H with that status as text.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

public final class LoginErrorModule implements SkyeyeModule {
    public static void reportLoginError(int httpCode, java.util.HashMap params) {
        switch (httpCode) {
            case 401:
                P.H("login_error", "login_error_401", "401", params);
                return;
            case 402:
                P.H("login_error", "login_error_402", "402", params);
                return;
            case 403:
                P.H("login_error", "login_error_403", "403", params);
                return;
            case 404:
                P.H("login_error", "login_error_404", "404", params);
                return;
            case 405:
                P.H("login_error", "login_error_405", "405", params);
                return;
            // Codes outside 401 to 405 make no call at all, so a 400 or 500 leaves no trace from
            // this method.
            default:
                return;
        }
    }
}
