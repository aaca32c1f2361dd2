package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;

/**
 * 请求拦截器
 */
public interface Interceptor
{
    /**
     * @param chain 拦截处理前的请求
     * @return 拦截处理后的响应
     * @throws IOException 请求中断
     */
    RawResponse intercept(Chain chain) throws IOException;
}
