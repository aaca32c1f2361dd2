package com.dianping.nvnetwork.util;

import android.content.Context;
import android.os.Build;

/** The device the shark push registration names (its "n" field): the device model. */
public final class DeviceInfoProvider {
    public final Context context;

    public DeviceInfoProvider(Context context) {
        this.context = context;
    }

    public String getDeviceInfo() {
        // The context is not used here; the model comes from the build properties.
        return Build.MODEL;
    }
}
