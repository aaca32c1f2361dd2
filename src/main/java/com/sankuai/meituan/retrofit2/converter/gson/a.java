package com.sankuai.meituan.retrofit2.converter.gson;

/**
 * The short name under which DDLoaderRetrofit and SharkRetrofit ask for the Gson converter
 * factory: a() is GsonConverterFactory.create().
 */
public final class a {
    public static GsonConverterFactory a() {
        return GsonConverterFactory.create();
    }
}
