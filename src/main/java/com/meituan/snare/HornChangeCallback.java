/*
 * Forwards each Horn change, with its default flag and config string, to
 * HornConfigHandler.handleConfig for the handler behind its runnable.
 */
package com.meituan.snare;

import com.meituan.android.common.horn.HornCallback;

public final class HornChangeCallback implements HornCallback {
    public final HornConfigRunnable owner;

    public HornChangeCallback(HornConfigRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(boolean isDefault, String string) {
        HornConfigHandler.handleConfig(this.owner.owner, isDefault, string);
    }
}
