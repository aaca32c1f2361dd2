/*
 * Delays each request by a configurable number of seconds to mimic a slow network. The constructor
 * reads the on/off flag and the delay from CIPStorage, falling back to m1.k for any key absent
 * there, and registers the instance so onChanged can replace either field later. intercept reads
 * both fields on every call, then proceeds down the chain.
 */
package com.sankuai.meituan.kernel.net.okhttp3;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ChangeListener;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.kitefly.KiteflyUtils;
import com.meituan.android.common.unionid.oneid.appid.AppIdResult;
import com.xiaomi.push.m1;

import java.io.IOException;

import meituan.okhttp3.Interceptor;
import meituan.okhttp3.Response;
import meituan.okhttp3.internal.http.RealInterceptorChain;

/**
 * 模拟请求超时设置
 */
public final class SimulateTimeoutInterceptor implements Interceptor, ChangeListener {

    /**
     * Replaced by onChanged, so a toggle applies to the next request without rebuilding the
     * client.
     */
    public boolean simulateTimeoutEnabled;

    /**
     * Delay in seconds; zero or below means no delay even when enabled.
     */
    public int simulateTimeoutValue;

    public SimulateTimeoutInterceptor() {
        simulateTimeoutEnabled = false;
        simulateTimeoutValue = 0;

        final String name = KiteflyUtils.application.getPackageName() + "_preferences";
        final CIPStorageCenter center = AppIdResult.getStorageCenter(KiteflyUtils.application);
        center.registerCIPStorageChangeListener(this);

        final StorageType storageType = StorageType.DEFAULT;

        // 优先读取 CIPStorage 中的配置，不存在时回退到旧的 preferences
        if (center.isExist("enable_simulate_network_timeout", storageType)) {
            simulateTimeoutEnabled = center.getBoolean("enable_simulate_network_timeout", false, storageType);
        } else {
            simulateTimeoutEnabled = m1.k(name).getBoolean("enable_simulate_network_timeout", false);
        }

        if (center.isExist("simulate_network_timeout_value", storageType)) {
            simulateTimeoutValue = center.getInteger("simulate_network_timeout_value", 0, storageType);
        } else {
            simulateTimeoutValue = m1.k(name).getInt("simulate_network_timeout_value", 0);
        }
    }

    @Override
    public final void onChanged(final String group, final String key) {
        // Re-reads only the key that changed, from the store of the changed group, with defaults
        // false and 0; other keys are ignored, and a null store leaves the field as it was.
        final CIPStorageCenter center = CIPStorageCenter.instance(KiteflyUtils.application, group);
        if ("enable_simulate_network_timeout".equals(key)) {
            if (null != center) {
                simulateTimeoutEnabled = center.getBoolean("enable_simulate_network_timeout", false);
            }
        } else if ("simulate_network_timeout_value".equals(key)) {
            if (null != center) {
                simulateTimeoutValue = center.getInteger("simulate_network_timeout_value", 0);
            }
        }
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        if (simulateTimeoutEnabled) {
            int timeoutSeconds = simulateTimeoutValue;
            if (timeoutSeconds > 0) {
                try {
                    // Blocks the calling thread, so a value of 5 sleeps 5000 ms before proceeding;
                    // an interrupt ends the wait early and the request still goes ahead.
                    Thread.sleep(timeoutSeconds * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        return realChain.proceed(realChain.f);
    }
}
