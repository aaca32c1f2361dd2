package com.meituan.android.common.statistics.utils;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;

/** The install's marketing track id, as kept in the analytics store; "" when none was kept. */
public final class TrackIDUtil {
    private TrackIDUtil() {
    }

    public static String getTrackId(Context context) {
        // An empty string when no track id was stored.
        return CIPStorageCenter.instance(context, "statistics", 2).getString("mk_trackid", "");
    }
}
