package com.meituan.android.common.statistics.innerdatabuilder;

import java.util.UUID;

/**
 * The id of this launch of the app's process, the same for every event and monitor record of the
 * launch.
 */
public final class GlobalSeqCounterBuilder {
    /**
     * Made once when the class loads, so each new process gets a new id.
     */
    private static final String APP_LAUNCH_ID = UUID.randomUUID().toString();

    private GlobalSeqCounterBuilder() {
    }

    public static String getAppLauncherId() {
        return APP_LAUNCH_ID;
    }
}
