package com.meituan.passport;

import android.os.SystemClock;

/**
 * Counts the SMS codes sent in this process, and when the last one went, so a page can tell how
 * long ago a code was asked for.
 */
public final class SmsCodeManager {
    private static final SmsCodeManager INSTANCE = new SmsCodeManager();

    public int sentCount;
    public long lastSentAt;

    public static SmsCodeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so the count and the time always change together.
     */
    public synchronized void onCodeSent() {
        sentCount++;
        // A monotonic clock that counts sleep and ignores wall-clock changes; lastSentAt stays 0
        // until the first send.
        lastSentAt = SystemClock.elapsedRealtime();
    }
}
