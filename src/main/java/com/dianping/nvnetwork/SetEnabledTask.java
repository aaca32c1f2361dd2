/*
 * Runnable that passes the boolean given at construction to NVLinker.setEnabled each time it runs.
 */
package com.dianping.nvnetwork;

import dianping.com.nvlinker.NVLinker;

public final class SetEnabledTask implements Runnable {
    public final boolean enabled;

    public SetEnabledTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        NVLinker.setEnabled(this.enabled);
    }
}
