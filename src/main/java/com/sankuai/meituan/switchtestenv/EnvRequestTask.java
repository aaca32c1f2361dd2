/*
 * Runs a CallProvider's call creation on an AsyncTask background thread and enqueues the call, so
 * the callback receives the result asynchronously.
 */
package com.sankuai.meituan.switchtestenv;

import android.os.AsyncTask;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;

/**
 * 异步网络请求类
 *
 */

public final class EnvRequestTask extends AsyncTask<Void, Void, Void> {

  public final CallProvider provider;
  public final Callback callback;

  public EnvRequestTask(CallProvider provider, Callback callback) {
    this.provider = provider;
    this.callback = callback;
  }

  /**
   * 在后台创建请求并异步发送
   *
   * @param ignored 未使用
   * @return null
   */
  @Override
  public Void doInBackground(Void... ignored) {
    Call call = provider.createCall();
    // A provider returning null skips the request, and the callback is never invoked.
    if (call != null) {
      call.enqueue(callback);
    }
    return null;
  }
}
