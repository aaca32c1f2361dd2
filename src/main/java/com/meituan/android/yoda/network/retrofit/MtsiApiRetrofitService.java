package com.meituan.android.yoda.network.retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.e;
import com.sankuai.meituan.retrofit2.http.f;
import com.sankuai.meituan.retrofit2.http.r;
import com.sankuai.meituan.retrofit2.http.z;

import java.util.Map;

/**
 * The mtsi check: a form POST of the verification's request code to the check url the plugin
 * configuration names.
 */
public interface MtsiApiRetrofitService {
    @r
    @f
    Call<ResponseBody> mtsiVerify(@z String url, @e Map<String, String> params);
}
