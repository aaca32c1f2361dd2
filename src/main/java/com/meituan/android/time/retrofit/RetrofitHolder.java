/*
 * Holds a shared Retrofit client and a static, volatile singleton reference.
 */
package com.meituan.android.time.retrofit;

import com.sankuai.meituan.retrofit2.Retrofit;

public final class RetrofitHolder {

    public Retrofit retrofit;
    public static volatile RetrofitHolder instance;

}
