/*
 * Builds a load request for a preset bundle, either from its name alone or from its name plus a
 * callback.
 */
package com.meituan.met.mercury.load.repository;

import androidx.annotation.Keep;

import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.LoadCallback;

/**
 * 预置加载请求
 */
@Keep
public class PresetResourceRequest extends BaseLoadRequest {

    public PresetResourceRequest(String bundleName) {
        super(bundleName);
    }

    /**
     * Fixes the strategy to LOCAL_ONLY and passes no load params.
     */
    public PresetResourceRequest(String bundleName, LoadCallback callback) {
        super(bundleName, DDLoadStrategy.LOCAL_ONLY, null, callback);
    }

}
