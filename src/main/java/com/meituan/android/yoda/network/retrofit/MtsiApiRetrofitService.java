package com.meituan.android.yoda.network.retrofit;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.FieldMap;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.Map;

/**
 * The mtsi check: a form POST of the verification's request code to the check url the plugin
 * configuration names.
 */
public interface MtsiApiRetrofitService {
    /**
     * A full url replaces the retrofit's base url, and a relative one resolves against it.
     */
    @POST
    @FormUrlEncoded
    Call<ResponseBody> mtsiVerify(@Url String url, @FieldMap Map<String, String> params);
}
