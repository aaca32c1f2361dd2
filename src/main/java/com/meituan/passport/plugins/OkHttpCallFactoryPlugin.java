/*
 * Returns the factory found under key "oknv" when the lookup gives one. Otherwise it builds a new
 * OkHttp-backed call factory with two 60-second settings on the builder.
 */
package com.meituan.passport.plugins;

import java.util.concurrent.TimeUnit;

import kotlin.collections.F;

import meituan.okhttp3.OkHttpClient;

public final class OkHttpCallFactoryPlugin extends NetworkPluginBase {
    @Override
    public final com.sankuai.meituan.retrofit2.raw.CallFactory createCallFactory() {
        com.sankuai.meituan.retrofit2.raw.CallFactory cached = F.q("oknv");
        // Nothing here stores the new factory, so each call that finds none builds a fresh client.
        if (cached != null) {
            return cached;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.t = false;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.b(60L, timeUnit);
        builder.d(60L, timeUnit);
        return com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory.create(new OkHttpClient(builder));
    }
}
