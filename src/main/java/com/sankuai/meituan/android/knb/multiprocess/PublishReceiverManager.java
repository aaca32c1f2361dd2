/*
 * Keeps one static PublishReceiver for the "knb.multiprocess" action. It is registered only when
 * multi-process mode is on, and unregisterReceiver releases it.
 */
package com.sankuai.meituan.android.knb.multiprocess;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public class PublishReceiverManager {
    private static PublishReceiver receiver;

    public static boolean registerReceiver(Context context) {
        boolean registerSuccess = false;
        try {
            // Returns true only for the call that actually registers. A call made while a receiver
            // already exists returns false.
            if (KNBProcessUtil.useMultiProcess() && receiver == null && context != null) {
                receiver = new PublishReceiver();
                IntentFilter filter = new IntentFilter("knb.multiprocess");
                // From TIRAMISU on, the not-exported flag stops other apps from delivering this
                // broadcast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(receiver, filter);
                }
                registerSuccess = true;
            }
        } catch (Throwable t) {
            // Clearing the field after a failure lets a later call try registration again.
            receiver = null;
        }
        return registerSuccess;
    }


    public static void unregisterReceiver(Context context) {
        if (context != null && receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Throwable t) {
            }
            receiver = null;
        }
    }
}
