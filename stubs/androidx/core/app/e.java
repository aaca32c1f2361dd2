package androidx.core.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Stand-in for androidx.core's receiver registration helper under the short name its callers use:
 * g registers a receiver kept to this app, with the flag Android 13 and later require.
 */
public final class e {
    private e() {
    }

    public static Intent g(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return context.registerReceiver(receiver, filter, null, null);
    }
}
