/*
 * Lets EnvRequestTask obtain the network call it enqueues in the background.
 */
package com.sankuai.meituan.switchtestenv;

import com.sankuai.meituan.retrofit2.Call;

/**
 * 创建网络请求的接口类
 *
 */
public interface CallProvider {
  Call createCall();
}
