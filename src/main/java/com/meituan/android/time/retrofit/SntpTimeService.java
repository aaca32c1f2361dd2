/*
 * Retrofit service whose single GET call fetches the server timestamp in milliseconds.
 */
package com.meituan.android.time.retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;

public interface SntpTimeService {

    @GET("group/v1/timestamp/milliseconds")
    Call<SntpNetWorkResult> getStandardNetTime();
}
