package com.dianping.titans.shark;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.b;
import com.sankuai.meituan.retrofit2.http.g;
import com.sankuai.meituan.retrofit2.http.k;
import com.sankuai.meituan.retrofit2.http.l;
import com.sankuai.meituan.retrofit2.http.o;
import com.sankuai.meituan.retrofit2.http.r;
import com.sankuai.meituan.retrofit2.http.z;

import java.util.Map;

import org.json.JSONObject;

public interface SharkApi {

    @g
    Call<ResponseBody> get(@z String url, @l Map<String, String> headers);

    @g
    Call<ResponseBody> doGet(@z String url,
                             @k("Cookie") String cookie);

    @o
    Call<ResponseBody> options(@z String url, @l Map<String, String> headers);

    @r
    Call<ResponseBody> post(@z String url, @l Map<String, String> headers, @b RequestBody body);

    @r
    Call<ResponseBody> doPost(@z String url, @k("Content-Type") String contentType,
                              @k("Cookie") String cookie,
                              @b String rawData);

    @r
    Call<ResponseBody> doPost(@z String url, @k("Content-Type") String contentType,
                              @k("Cookie") String cookie,
                              @b JSONObject jsonData);
}
