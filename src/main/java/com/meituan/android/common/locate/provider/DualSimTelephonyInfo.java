package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.telephony.SubscriptionManager;

/**
 * The SIM slots of a phone from Android Q on, where device ids are closed: how many subscriptions
 * are active.
 */
public final class DualSimTelephonyInfo {
    public final int activeSimCount;

    public DualSimTelephonyInfo(Context context) {
        SubscriptionManager manager = context == null ? null : (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        int count = 0;
        try {
            count = manager == null ? 0 : manager.getActiveSubscriptionInfoCount();
        } catch (SecurityException e) {
            count = 0;
        }
        this.activeSimCount = count;
    }
}
