package com.meituan.crashreporter;

import com.meituan.android.common.mtguard.MTGuard;

/**
 * The device fingerprint id written into crash tombstones: loaded once it is known, from the id
 * the security SDK was handed.
 */
public final class DfpidHelper {
    private static final DfpidHelper INSTANCE = new DfpidHelper();

    public static volatile boolean dfpidLoaded;
    public static volatile String dfpid;

    private DfpidHelper() {
    }

    public static DfpidHelper getInstance() {
        return INSTANCE;
    }

    /** Reads the id; until the security SDK has one, the next call tries again. */
    public static synchronized void loadDfpid() {
        dfpid = MTGuard.DfpId;
        // Read again on every call. A null id leaves dfpidLoaded false, so the next call retries.
        dfpidLoaded = dfpid != null;
    }
}
