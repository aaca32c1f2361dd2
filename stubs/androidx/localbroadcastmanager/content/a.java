package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Stand-in for LocalBroadcastManager's receiver record under its short name: a is the filter,
 * b the receiver, and d marks a record whose receiver was unregistered (dead), which delivery
 * skips.
 */
public final class a {
    public final IntentFilter a;
    public final BroadcastReceiver b;
    public boolean d;

    public a(IntentFilter filter, BroadcastReceiver receiver) {
        this.a = filter;
        this.b = receiver;
    }
}
