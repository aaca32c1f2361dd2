package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

/**
 * Kitefly's service-level counts in the main process: how many logs were lost, too large, taken
 * by a consumer or saved, by kind, kept in the same storage as the report counts
 * ("babel-total-sla").
 */
public final class MainProcessKiteflyApi {

    public final CIPStorageCenter slaStorage;

    public MainProcessKiteflyApi(Context context) {
        this.slaStorage = CIPStorageCenter.instance(context, "babel-total-sla", 2);
    }

    /** Adds amount to the count stored under key. */
    public synchronized void addCount(int amount, String key) {
        slaStorage.setInteger(key, slaStorage.getInteger(key, 0) + amount);
    }
}
