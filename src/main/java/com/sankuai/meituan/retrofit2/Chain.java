package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * 拦截器chain链
 */
public interface Chain
{
    /**
     * 原始请求
     *
     * @return 请求
     */
    Request request();

    /**
     * 处理请求
     *
     * @param request 请求体
     * @return 响应体
     * @throws IOException 请求中断
     */
    RawResponse proceed(Request request) throws IOException;
}
