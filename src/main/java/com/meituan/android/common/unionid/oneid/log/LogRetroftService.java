/*
 * Retrofit service whose sendLog POSTs a request body to the root path of the base URL and returns
 * a call for the raw response.
 */
package com.meituan.android.common.unionid.oneid.log;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;

public interface LogRetroftService {

    @POST("/")
    Call<ResponseBody> sendLog(@Body RequestBody request);
}
