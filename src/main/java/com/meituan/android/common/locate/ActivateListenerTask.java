/*
 * Moves one listener from the locator's passive set to its active set, raises the locator's
 * request count and calls startByCondition so the locator can decide whether to begin locating.
 * Debug logging at the end reports the new sizes of both sets.
 */
package com.meituan.android.common.locate;

import com.meituan.android.common.locate.util.LogUtils;

public final class ActivateListenerTask implements Runnable {

    public final MasterLocatorImpl locator;
    public final MtLocationInfo.MtLocationInfoListener listener;

    public ActivateListenerTask(MasterLocatorImpl locator, MtLocationInfo.MtLocationInfoListener listener) {
        this.locator = locator;
        this.listener = listener;
    }

    @Override
    public void run() {
        this.locator.activeListeners.isEmpty();
        this.locator.activeMtListeners.isEmpty();
        // The listener is removed from the passive set before it is added to the active set, so it
        // is not kept in both.
        this.locator.passiveMtListeners.remove(this.listener);
        this.locator.activeMtListeners.add(this.listener);
        // The count is raised on every run, whether or not the listener was already in the active
        // set.
        this.locator.mRequestCount.incrementAndGet();
        this.locator.startByCondition(this.listener);
        if (LogUtils.isLogEnabled()) {
            LogUtils.d("activeListener" + this.listener.getClass().getSimpleName());
            LogUtils.d("activeMtListener. active " + this.locator.activeMtListeners.size() + " passive " + this.locator.passiveMtListeners.size());
        }
    }
}
