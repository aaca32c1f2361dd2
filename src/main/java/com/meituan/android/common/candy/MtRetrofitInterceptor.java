/*
 * Marked deprecated; extends the same-named sign interceptor, passing the Context straight to its
 * constructor.
 */
package com.meituan.android.common.candy;

import android.content.Context;

@Deprecated
public class MtRetrofitInterceptor extends com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.MtRetrofitInterceptor {
    public MtRetrofitInterceptor(Context context) {
        super(context);
    }
}
