/*
 * Subscribes the TriggerManager to the Wi-Fi info provider's listener collection on start and
 * unsubscribes it on stop, logging the collection size each time.
 */
package com.meituan.android.common.locate.locator.trigger;

import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.util.LogUtils;

public final class WifiTrigger implements Trigger {
    public WifiInfoProvider provider;
    public TriggerManager listener;

    @Override
    public void start() {
        // provider must be set before start, and onStop removes this same listener reference.
        provider.listeners.add(listener);
        LogUtils.d("WifiInfoProvider addListener,size is:" + provider.listeners.size());
    }

    @Override
    public void onStop() {
        provider.listeners.remove(listener);
        LogUtils.d("WifiInfoProvider removeListener,size is:" + provider.listeners.size());
    }
}
