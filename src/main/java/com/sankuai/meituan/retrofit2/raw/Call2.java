package com.sankuai.meituan.retrofit2.raw;

public interface Call2 {
    RawResponse execute() throws java.io.IOException;

    void cancel();
}
