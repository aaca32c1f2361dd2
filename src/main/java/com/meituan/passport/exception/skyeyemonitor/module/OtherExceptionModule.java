/*
 * Passes an ApiException's code, message and type to P.H under a fixed category and tag; unlike
 * the change-login ticket path, a null exception still sends an empty map rather than null.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.passport.exception.ApiException;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

public final class OtherExceptionModule implements SkyeyeModule {
    public final void reportOtherException(ApiException e) {
        java.util.HashMap params = new java.util.HashMap();
        if (e != null) {
            params.put("code", e.code);
            params.put("message", e.getMessage());
            params.put("type", e.type);
        }
        P.H(
                "dynamic_login",
                "dynamic_login_other",
                "其他异常",
                params);
    }
}
