package com.meituan.passport.api;

/**
 * Base of the passport API factories: each names its API interface and the server it talks to in
 * each environment.
 */
public abstract class AbsApiFactory<T> {

    public abstract String getBaseUrl(int environment);

    public abstract Class<T> getApiClass();
}
