/*
 * Applies the cached metrics_crash Horn config first, passing true as the default flag, then
 * registers a callback for later changes and sets the WebView package and version through
 * NativeCrashHandler.
 */
package com.meituan.snare;

import com.meituan.android.common.horn.Horn;

public final class HornConfigRunnable implements Runnable {
    public final HornConfigHandler owner;

    public HornConfigRunnable(HornConfigHandler owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        String hornConfig = Horn.accessCache("metrics_crash");
        HornConfigHandler.handleConfig(this.owner, true, hornConfig);
        Horn.register("metrics_crash", new HornChangeCallback(this));
        NativeCrashHandler.configWebViewPackageAndVersion(this.owner.context);
    }
}
