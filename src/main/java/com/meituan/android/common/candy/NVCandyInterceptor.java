/*
 * Marked deprecated; extends the same-named sign interceptor and forwards the Context to super.
 */
package com.meituan.android.common.candy;

import android.content.Context;

@Deprecated
public class NVCandyInterceptor extends com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.NVCandyInterceptor {
    public NVCandyInterceptor(Context context) {
        super(context);
    }
}
