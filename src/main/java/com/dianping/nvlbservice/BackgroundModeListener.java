/*
 * Forwards app background and foreground changes to a target object given at construction, with
 * the kind number fixing how that target is cast and updated.
 */
package com.dianping.nvlbservice;

import dianping.com.nvlinker.BackgroundStateListener;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P;

public final class BackgroundModeListener implements BackgroundStateListener {
    public final int kind;
    public final Object target;

    public BackgroundModeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAppStateChanged(boolean z) {
        // Kind 0 updates a GlobalState, any other kind the pike tunnel (PikeTunnelManager).
        switch (kind) {
            case 0:
                GlobalState globalState = (GlobalState) target;
                // Refreshes only on a real change, so a repeated report of the same state returns
                // without calling refresh().
                if (globalState.background != z) {
                    globalState.background = z;
                    globalState.refresh();
                    return;
                }
                return;
            default:
                // The flag means background, so the tunnel manager is passed its inverse as the
                // foreground value, with false as the second argument.
                P.B("PikeTunnelService", "PikeClientService mode ".concat(z ? "background" : "foreground"));
                ((com.dianping.sdk.pike.service.PikeTunnelManager) target).setForeground(!z, false);
        }
    }
}
