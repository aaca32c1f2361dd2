package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Xiaomi push SDK's connectivity receiver (not served), written from the push
 * provider's connect: a() tells whether one was made for registering already; without the push
 * service a connectivity change has no connection to restore.
 */
public class NetworkStatusReceiver extends BroadcastReceiver {
    private static volatile boolean registered;

    public NetworkStatusReceiver(Object unused) {
        registered = true;
    }

    public static boolean a() {
        return registered;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
