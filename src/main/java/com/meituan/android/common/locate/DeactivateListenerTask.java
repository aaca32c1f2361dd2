/*
 * Reverses ActivateListenerTask for one listener: it takes the listener out of the active set,
 * lowers the request count, places the listener in the passive set and calls stopByCondition so
 * the locator can decide whether locating may stop.
 */
package com.meituan.android.common.locate;

import com.meituan.android.common.locate.util.LogUtils;

public final class DeactivateListenerTask implements Runnable {

    public final MasterLocatorImpl locator;
    public final MtLocationInfo.MtLocationInfoListener listener;

    public DeactivateListenerTask(MasterLocatorImpl locator, MtLocationInfo.MtLocationInfoListener listener) {
        this.locator = locator;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.locator.activeMtListeners.remove(this.listener);
        // The count is lowered on every run, whether or not the listener was actually in the
        // active set, which matches the unconditional increment in ActivateListenerTask.
        this.locator.mRequestCount.getAndDecrement();
        this.locator.passiveMtListeners.add(this.listener);
        this.locator.stopByCondition(this.listener);
        if (LogUtils.isLogEnabled()) {
            LogUtils.d("deactiveListener" + this.listener.getClass().getSimpleName());
            LogUtils.d("deactiveMtListener. active " + this.locator.activeMtListeners.size() + " passive " + this.locator.passiveMtListeners.size());
        }
    }
}
