/*
 * Forwards display changes to FpsSampler.refreshDisplayRate, only for display id 0, Android's
 * default display, so the sampler follows refresh-rate changes of the main screen. Add and remove
 * events are ignored.
 */
package com.meituan.metrics.sampler.fps;

import android.hardware.display.DisplayManager;

public final class FpsDisplayListener implements DisplayManager.DisplayListener {
    public final FpsSampler sampler;

    public FpsDisplayListener(FpsSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public final void onDisplayAdded(int displayId) {

    }

    @Override
    public final void onDisplayChanged(int displayId) {
        if (displayId == 0) {
            sampler.refreshDisplayRate();
        }
    }

    @Override
    public final void onDisplayRemoved(int displayId) {

    }
}
