/*
 * Resolves values from up to six click-action holders and passes each one with a fixed key and the
 * caller's map to the base class's static v. Token, unionid and type always go through, while
 * detail, newToken and oldToken go only when their holders exist.
 */
package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickActionHolder;

import java.util.HashMap;

public final class SocialLoginRequest extends com.bumptech.glide.load.data.a {
    public ClickActionHolder oldTokenSource;
    public ClickActionHolder tokenSource;
    public ClickActionHolder typeSource;
    public ClickActionHolder unionIdSource;
    public ClickActionHolder detailSource;
    public ClickActionHolder newTokenSource;

    @Override
    public final void c(HashMap paramMap) {
        // These three calls run unconditionally, so their holders must be set. If one is null, a
        // NullPointerException stops the method before any later key is reached.
        com.bumptech.glide.load.data.a.v(this.tokenSource.resolvedValue(), "token", paramMap);
        com.bumptech.glide.load.data.a.v(this.unionIdSource.resolvedValue(), "unionid", paramMap);
        com.bumptech.glide.load.data.a.v(typeSource.resolvedValue(), "type", paramMap);
        // A null optional holder skips the v call for its key entirely, rather than passing a null
        // value under that key.
        if (detailSource != null) {
            com.bumptech.glide.load.data.a.v(detailSource.resolvedValue(), "detail", paramMap);
        }
        if (newTokenSource != null) {
            com.bumptech.glide.load.data.a.v(newTokenSource.resolvedValue(), "newToken", paramMap);
        }
        if (oldTokenSource != null) {
            com.bumptech.glide.load.data.a.v(oldTokenSource.resolvedValue(), "oldToken", paramMap);
        }
    }

    @Override
    public final void u() {
        // Only the three required holders are refreshed, and detail, newToken and oldToken are
        // left as they were.
        tokenSource.refreshValue();
        unionIdSource.refreshValue();
        typeSource.refreshValue();
    }
}
