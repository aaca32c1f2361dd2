package com.dianping.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sankuai.common.utils.NetworkUtils;

/**
 * Connectivity change receiver; the mode says whose cache a change invalidates
 * (10: the network info NetworkUtils keeps).
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int mode;

    public ConnectivityReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only mode 10 acts, and only on the connectivity-change action. Any other intent is
        // ignored.
        if (mode == 10 && intent != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            // The next read asks the ConnectivityManager again instead of using the cached info.
            NetworkUtils.cacheTimestamp = 0;
        }
    }
}
