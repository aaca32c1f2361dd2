package com.meituan.android.yoda.network.retrofit;

/** Holds the process's one verification retrofit. */
public final class YodaRetrofitHolder {
    /**
     * service stays null until init runs on this instance.
     */
    public static final YodaRetrofit instance = new YodaRetrofit();
}
