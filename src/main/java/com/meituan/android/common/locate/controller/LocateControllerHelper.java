package com.meituan.android.common.locate.controller;

import com.meituan.android.common.locate.LocateOption;

/** Builds a locator's options when it has none yet: no assist locate. */
public final class LocateControllerHelper {
    private LocateControllerHelper() {
    }

    public static LocateOption createConfig() {
        LocateOption option = new LocateOption();
        // Empty strings, not null, mean no assist locate type and mode.
        option.assistLocType = "";
        option.assistLocMode = "";
        return option;
    }
}
