/*
 * Plays both sides of one URL-list request. Built with the Retrofit service, it creates the call
 * for envId; built with an EnvUrlListener, it forwards success or failure for that envId.
 * fetchEnvUrls makes one of each.
 */
package com.sankuai.meituan.switchtestenv;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;

import java.util.Map;

/**
 * URL列表数据刷新类
 *
 */

public final class EnvUrlCallback implements CallProvider, Callback {

  public final Object service;
  public final int envId;

  public EnvUrlCallback(int envId, Object service) {
    this.service = service;
    this.envId = envId;
  }

  @Override
  public Call createCall() {
    final DevOnekeySwitchTestEnvRetrofit$DevOnekeySwitchTestEnvService realService =
        (DevOnekeySwitchTestEnvRetrofit$DevOnekeySwitchTestEnvService) service;
    return realService.getDevOnekeySwitchTestEnvUrlList(envId);
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // Transport failures report the envId so the listener can drop its fragment.
    EnvUrlListener listener = (EnvUrlListener) service;
    if (listener != null) {
      listener.onEnvUrlsFailed(envId);
    }
  }

  @Override
  public void onResponse(Call call, Response response) {
    // Unsuccessful responses or empty bodies reach neither listener method.
    if (response != null && response.isSuccessful() && response.body() != null) {
      Map envUrlListInfo = (Map) response.body();
      EnvUrlListener listener = (EnvUrlListener) service;
      if (listener != null) {
        listener.onEnvUrlsLoaded(envId, envUrlListInfo);
      }
    }
  }
}
