package com.heytap.msp.push.statis;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the OPPO (HeyTap) push SDK's event statistics (not served here): the SDK sends the
 * events to the vendor's push service, which this machine does not have, so nothing is sent.
 */
public final class StatisticUtils {
    private StatisticUtils() {
    }

    public static void statisticEvent(Context context, Map events) {
    }
}
