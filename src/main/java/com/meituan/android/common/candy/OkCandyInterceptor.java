/*
 * Marked deprecated; extends the same-named sign interceptor and passes the Context straight to
 * its constructor.
 */
package com.meituan.android.common.candy;

import android.content.Context;

@Deprecated
public class OkCandyInterceptor extends com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.OkCandyInterceptor {

    public OkCandyInterceptor(Context context) {
        super(context);
    }
}
