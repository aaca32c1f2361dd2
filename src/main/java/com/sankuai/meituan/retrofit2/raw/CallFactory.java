package com.sankuai.meituan.retrofit2.raw;

import com.sankuai.meituan.retrofit2.Request;

public interface CallFactory {
    Call2 get(Request r);
}
