/*
 * Deprecated static shims that report MTGuard's malware and root checks as 1 or 0; startDetection
 * does nothing.
 */
package com.meituan.android.common.rootdetection;

import com.meituan.android.common.mtguard.MTGuard;

@Deprecated
public class RootDetectionProcessor {

    @Deprecated
    public static int getHasMalWare() {
        if (MTGuard.hasMalware()) {
            return 1;
        }
        return 0;
    }

    @Deprecated
    public static int getIsRoot() {
        if (MTGuard.isRoot()) {
            return 1;
        }
        return 0;
    }

    @Deprecated
    public static void startDetection() {
    }
}
