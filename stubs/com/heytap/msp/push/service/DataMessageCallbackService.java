package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the OPPO (HeyTap) push SDK's message service (not served here); the app's manifest
 * declares it and the push provider enables it. Without the device service nothing binds to it.
 */
public class DataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
