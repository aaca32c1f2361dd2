package com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors;

import android.content.Context;

/**
 * The parent of the candy package's deprecated CandyHttpRequestInterceptor alias. Nothing in the code names a member
 * of it beyond the constructor the alias calls, nor the client whose requests it would sign, so it
 * holds only the context it is made with.
 */
public class CandyHttpRequestInterceptor {
    /**
     * Kept as given. Nothing in this class reads it.
     */
    protected final Context mContext;

    public CandyHttpRequestInterceptor(Context context) {
        // A null context is stored as null.
        mContext = context;
    }
}
