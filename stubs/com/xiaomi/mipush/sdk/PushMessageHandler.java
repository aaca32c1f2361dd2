package com.xiaomi.mipush.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Xiaomi push SDK's message service (not served), written from its callers (the
 * location collector's reporter task hands it intents through b): without the vendor's push
 * service there is no message to handle, so b takes the intent and does nothing with it.
 */
public class PushMessageHandler extends Service {

    public static void b(Context context, Intent intent) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
