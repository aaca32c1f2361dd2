package com.sankuai.meituan.retrofit2.raw;

public interface Call2 {
    RawResponse execute();

    void cancel();
}
