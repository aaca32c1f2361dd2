package com.meituan.android.common.locate.provider;

import android.content.Context;

import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.Privacy;

/**
 * The device ids of a dual-SIM phone, read off the main thread (TaskRunnable2 kind 1); from
 * Android Q on they are not readable and stay null.
 */
public final class DualTelephonyInfoProvider {
    public final Object context;
    /**
     * Both fields are null until loaded, and volatile so a reader on another thread sees the
     * loaded ids.
     */
    public volatile String imei;
    public volatile String meid;

    public DualTelephonyInfoProvider(Context context) {
        this.context = context;
    }

    public void loadDeviceIds(Context context) {
        MtTelephonyManager manager = Privacy.createTelephonyManager(context, "locate_sdk");
        // Call this off the main thread, as TaskRunnable2 kind 1 does.
        imei = manager.getImei();
        meid = manager.getMeid();
    }
}
