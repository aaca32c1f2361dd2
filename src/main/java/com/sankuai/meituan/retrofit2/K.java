package com.sankuai.meituan.retrofit2;

import com.meituan.android.yoda.plugins.PluginManager;
import com.xiaomi.push.h0;

/**
 * A job the push client runs on its scheduler; kind picks it. Kind 3 hands the push client's
 * shared device fingerprint source to the verification SDK when that has none yet.
 */
public final class K implements Runnable {
    public final int kind;
    public final Object target;

    public K(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only fills an empty slot, so a source already held is kept. Other kinds do nothing.
        if (kind == 3 && PluginManager.instance.fingerprintSource == null) {
            // For kind 3 the target must be an h0, or this cast throws ClassCastException.
            PluginManager.instance.fingerprintSource = (h0) target;
        }
    }
}
