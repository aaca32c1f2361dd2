package com.vivo.push;

import android.content.Context;

/**
 * Stand-in for the vivo push SDK's client (the SDK and its device service are not here): this
 * device has no vivo push service, so the client is not supported and every action ends in
 * STATE_NO_SERVICE.
 */
public final class PushClient {
    /** The state code this stand-in reports: no push service on the device. */
    public static final int STATE_NO_SERVICE = -1;

    private static PushClient sInstance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushClient();
        }
        return sInstance;
    }

    public boolean isSupport() {
        return false;
    }

    /** Nothing to set up without the device service. */
    public void initialize(PushConfig config) {
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(STATE_NO_SERVICE);
    }

    public void addProfileId(String profileId, IPushActionListener listener) {
        listener.onStateChanged(STATE_NO_SERVICE);
    }

    public void setTopic(String topic, IPushActionListener listener) {
        listener.onStateChanged(STATE_NO_SERVICE);
    }
}
