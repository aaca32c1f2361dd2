/*
 * Declares the two GET endpoints: the environment list, and the URL list of one environment
 * selected by the envId query parameter.
 */
package com.sankuai.meituan.switchtestenv;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Query;

import java.util.Map;

interface DevOnekeySwitchTestEnvRetrofit$DevOnekeySwitchTestEnvService {
  @GET("api/env/list")
  Call<Map> getDevOnekeySwitchTestEnvList();

  @GET("api/env/get")
  Call<Map> getDevOnekeySwitchTestEnvUrlList(
      @Query("envId") int envId);
}
