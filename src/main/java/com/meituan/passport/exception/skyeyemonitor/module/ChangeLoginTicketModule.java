/*
 * Turns a change-login ticket failure into one P.H call with a fixed category, tag and description
 * text; the parameter map carries the exception's code, message and type.
 */
package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.passport.exception.ApiException;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

public final class ChangeLoginTicketModule implements SkyeyeModule {
    public static void reportChangeLoginTicketFailure(ApiException e) {
        // A null exception still produces the call, but with null in place of a map, unlike the
        // path below, which always builds one.
        if (e == null) {
            P.H(
                    "changeLogin_requestTicket",
                    "changeLogin_requestTicket_failed",
                    "不返回 ticket",
                    null);
            return;
        }
        java.util.HashMap params = new java.util.HashMap();
        params.put("code", e.code);
        params.put("message", e.getMessage());
        params.put("type", e.type);
        P.H(
                "changeLogin_requestTicket",
                "changeLogin_requestTicket_failed",
                "不返回 ticket",
                params);
    }
}
