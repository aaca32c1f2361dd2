package com.meituan.passport.api;

import com.meituan.passport.pojo.Mop;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.g;
import com.sankuai.meituan.retrofit2.http.m;
import com.sankuai.meituan.retrofit2.http.v;
import com.sankuai.meituan.retrofit2.http.x;

import java.util.Map;

public interface MopApi {

    /**
     * This request carries its own five-second timeout through the header annotation, not the
     * client default.
     */
    @g("mop/entry/{entryKey}")
    @m("retrofit-mt-request-timeout:5000")
    Call<Mop> getMop(@v("entryKey") String entryKey, @x Map<String, Object> params);

}
