package com.sankuai.meituan.kernel.net.nvnetwork;

import com.dianping.nvnetwork.InterceptorChain;
import com.dianping.nvnetwork.RealChainStep;
import com.dianping.nvnetwork.RxInterceptor;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ChangeListener;
import com.meituan.android.common.kitefly.KiteflyUtils;

import rx.Observable;

/**
 * nvnetwork's form of the okhttp3 SimulateTimeoutInterceptor: when enabled, each request waits
 * simulateTimeoutValue seconds before it goes on; the stored settings apply when they change.
 */
public final class SimulateTimeoutRxInterceptor implements RxInterceptor, ChangeListener {
    public boolean simulateTimeoutEnabled;
    public int simulateTimeoutValue;

    @Override
    public final void onChanged(String group, String key) {
        CIPStorageCenter center = CIPStorageCenter.instance(KiteflyUtils.application, group);
        if ("enable_simulate_network_timeout".equals(key)) {
            // Defaults to off and 0, so a cleared key turns the delay off.
            simulateTimeoutEnabled = center.getBoolean("enable_simulate_network_timeout", false);
        } else if ("simulate_network_timeout_value".equals(key)) {
            simulateTimeoutValue = center.getInteger("simulate_network_timeout_value", 0);
        }
    }

    @Override
    public final Observable intercept(InterceptorChain chain) {
        RealChainStep step = (RealChainStep) chain;
        // Zero or negative values skip the wait even when enabled.
        if (simulateTimeoutEnabled && simulateTimeoutValue > 0) {
            try {
                // Blocks the calling thread: 5 gives a 5000 ms sleep before the request goes on.
                // The 1000L keeps the product in long arithmetic.
                Thread.sleep(simulateTimeoutValue * 1000L);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and goes on with the request at once.
                Thread.currentThread().interrupt();
            }
        }
        return step.proceed(step.request);
    }
}
