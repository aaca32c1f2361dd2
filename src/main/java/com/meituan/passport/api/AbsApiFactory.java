package com.meituan.passport.api;

import com.sankuai.meituan.retrofit2.Retrofit;
import com.meituan.passport.plugins.OkHttpCallFactoryPlugin;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the passport API factories: each names its API interface and the server it talks to in
 * each environment; create() makes the API over Retrofit, on the passport's network plugin's call
 * factory (the app's "oknv" one). The system property passport.server, when
 * set, points every API at another server (a local stand-in).
 */
public abstract class AbsApiFactory<T> {

    public abstract String getBaseUrl(int environment);

    public abstract Class<T> getApiClass();

    public T create() {
        // A set passport.server property replaces the environment-1 base URL. Each call builds a
        // new Retrofit and call factory.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("passport.server", getBaseUrl(1)))
                .callFactory(new OkHttpCallFactoryPlugin().createCallFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(getApiClass());
    }
}
