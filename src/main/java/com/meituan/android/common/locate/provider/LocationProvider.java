package com.meituan.android.common.locate.provider;

import android.content.Context;

import com.meituan.android.common.unionid.oneid.cache.OneIdCache;
import com.meituan.android.common.unionid.oneid.statstics.StatisticsEvent;

/**
 * Gives the union id kept on this device outside private mode (private mode keeps its own under
 * "privateUnionid").
 */
public final class LocationProvider {
    /** The application context, set when the network stack starts (INetFactoryImpl). */
    public static Context context;
    /** The system locator's last fix, its extras carrying the GPS quality the satellite reports give. */
    public static volatile android.location.Location lastLocation;

    private LocationProvider() {
    }

    /** The stored union id, or "" when none has been stored yet; event is the running request's log. */
    public static String getUnionId(Context context, StatisticsEvent event) {
        // This is called for its side effect of readying OneIdCache.storage before the read.
        OneIdCache.getInstance(context);
        // Only "unionid" is read, never "privateUnionid", and "" comes back when nothing was
        // stored.
        return OneIdCache.storage.getString("unionid", "");
    }
}
