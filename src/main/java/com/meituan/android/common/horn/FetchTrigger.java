/*
 * Tags a configuration fetch for a key with its trigger source (poll, sharkpush, push or
 * coldstartup), picked by type, and passes the built report to HornConfig.handle.
 */
package com.meituan.android.common.horn;

import java.util.HashMap;

public final class FetchTrigger {
    public final int type;

    public final void trigger(String key, HashMap hashMap) {
        switch (this.type) {
            case 0:
                HornConfig.handle(HornKeyReporter.build(key, "poll", null));
                return;
            case 1:
                // Only the push-based sources forward hashMap; poll and cold start pass null.
                HornConfig.handle(HornKeyReporter.build(key, "sharkpush", hashMap));
                return;
            case 2:
                HornConfig.handle(HornKeyReporter.build(key, "push", hashMap));
                return;
            // Any type other than 0 to 2 is reported as a cold start.
            default:
                HornConfig.handle(HornKeyReporter.build(key, "coldstartup", null));
                return;
        }
    }

    public FetchTrigger(int i) {
        this.type = i;
    }
}
