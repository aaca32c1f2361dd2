package com.meituan.android.yoda.network.retrofit;

import com.sankuai.meituan.retrofit2.Retrofit;

/**
 * The verification SDK's request client: the retrofit its services are created from (the mtsi
 * check call creates MtsiApiRetrofitService from it).
 */
public final class RetrofitRequester {
    public final Retrofit retrofit;

    public RetrofitRequester(Retrofit retrofit) {
        this.retrofit = retrofit;
    }
}
