package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * The last interceptor of a RetrofitCall's chain: it sends the request through the call factory,
 * once more over http when an auto-downgraded https request fails.
 */
public final class ChannelLocks implements Interceptor {
    @Override
    public RawResponse intercept(Chain chain) throws IOException {
        // The chain has to come from a RetrofitCall's own chain, or these casts throw
        // ClassCastException.
        RetrofitCall call = (RetrofitCall) ((androidx.media3.common.util.n) chain).call;
        return call.executeWithDowngrade(chain.request(), false);
    }
}
