package com.sankuai.meituan.switchtestenv;

import java.util.Map;

/**
 * Receives the result of loading one environment's URL list, keyed by envId.
 */
public interface EnvUrlListener {
  void onEnvUrlsFailed(int envId);

  void onEnvUrlsLoaded(int envId, Map envUrlListInfo);
}
