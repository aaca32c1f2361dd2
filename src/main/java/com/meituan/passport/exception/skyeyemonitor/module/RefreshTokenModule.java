/*
 * Sends a refresh-token failure to P.H under the refresh_token category with a fixed description
 * text. An ApiException adds its code, message and type to a map and picks its tag from the code;
 * any other Throwable, or null, fails the instanceof test and goes out with the generic tag and no
 * map.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.passport.exception.ApiException;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

public final class RefreshTokenModule implements SkyeyeModule {
    public static void reportRefreshTokenFailure(Throwable error) {
        if (error instanceof ApiException) {
            ApiException apiError = (ApiException) error;
            java.util.HashMap params = new java.util.HashMap();
            params.put("code", apiError.code);
            params.put("message", apiError.getMessage());
            params.put("type", apiError.type);

            // Default tag for every code except 401 and 403, so a 500 keeps
            // refresh_token_failed_other; the switch needs no default branch because this value
            // already covers it.
            String eventId = "refresh_token_failed_other";
            switch (apiError.code) {
                case 401:
                    eventId = "refresh_token_failed_401";
                    break;
                case 403:
                    eventId = "refresh_token_failed_403";
                    break;
            }
            P.H(
                    "refresh_token",
                    eventId,
                    "刷新失败",
                    params);
        } else {
            P.H(
                    "refresh_token",
                    "refresh_token_failed_other",
                    "刷新失败",
                    null);
        }
    }
}
