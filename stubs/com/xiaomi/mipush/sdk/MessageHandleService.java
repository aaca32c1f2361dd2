package com.xiaomi.mipush.sdk;

/** Stand-in for the Xiaomi push SDK's message handling service (not served); its manifest check names its class. */
public class MessageHandleService extends android.app.IntentService {
    public MessageHandleService() {
        super("MessageHandleService");
    }

    @Override
    protected void onHandleIntent(android.content.Intent intent) {
    }
}
