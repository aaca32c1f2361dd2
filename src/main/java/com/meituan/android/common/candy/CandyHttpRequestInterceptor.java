/*
 * Marked deprecated; subclasses the same-named class in the sign interceptors package and just
 * forwards the Context to it.
 */
package com.meituan.android.common.candy;

import android.content.Context;

@Deprecated
public class CandyHttpRequestInterceptor extends com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.CandyHttpRequestInterceptor {

    public CandyHttpRequestInterceptor(Context context) {
        super(context);
    }
}
