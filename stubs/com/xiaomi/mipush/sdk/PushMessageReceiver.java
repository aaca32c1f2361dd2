package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Xiaomi push SDK's message receiver (the SDK is not served here): a broadcast
 * carrying the "regId" extra is handed on as a successful register result.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent.getStringExtra("regId");
        if (regId != null) {
            MiPushCommandMessage message = new MiPushCommandMessage();
            message.commandArguments.add(regId);
            onReceiveRegisterResult(context, message);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
