package androidx.localbroadcastmanager.content;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for LocalBroadcastManager's internals under their short name: a is the application
 * context receivers are called with, b the receivers by receiver (also the lock for the queue),
 * and d the broadcast records waiting to be delivered.
 */
public final class b {
    public final Context a;
    public final HashMap b = new HashMap();
    public final ArrayList d = new ArrayList();

    public b(Context context) {
        this.a = context;
    }
}
