package com.dianping.nvnetwork;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device network as the network stack reports it with its metrics: getNetworkType gives 1 for
 * Wi-Fi, 2 for a mobile network, 0 for none or another kind (or before the stack has a context).
 */
public final class NetworkHelper {
    static final NetworkHelper INSTANCE = new NetworkHelper();

    private NetworkHelper() {
    }

    @SuppressWarnings("deprecation")
    public int getNetworkType() {
        Context context = NVGlobal.context();
        // Without a context no system service is asked and the type is 0.
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Other connected kinds, such as Ethernet, report 0, the same as no network.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 0;
    }
}
