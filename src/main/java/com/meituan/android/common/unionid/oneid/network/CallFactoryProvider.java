package com.meituan.android.common.unionid.oneid.network;

import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.raw.CallFactory;

/**
 * The call factory the one id log client sends through: plain URL connections, made once, with
 * 15-second connect and read timeouts.
 */
public final class CallFactoryProvider {
    private static volatile CallFactory callFactory;

    private CallFactoryProvider() {
    }

    public static CallFactory getCallFactory() {
        // Double-checked on the volatile field, so every caller gets the same factory.
        if (callFactory == null) {
            synchronized (CallFactoryProvider.class) {
                if (callFactory == null) {
                    // 15000 ms each for connect and read.
                    callFactory = UrlConnectionCallFactory.create(15000, 15000);
                }
            }
        }
        return callFactory;
    }
}
