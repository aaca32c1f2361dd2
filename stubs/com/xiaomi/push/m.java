// Stand-in for a minified class of the Xiaomi push SDK (not served), under the short name the
// tunnel kit's WorkThreadPool builds as its pool: b is the most threads it keeps, c the threads
// kept, d_3 the lock they are taken under. The push client's registration (metrics' traffic
// TaskRunnable) also takes its client settings under this name: b(context) gives them, c holds the
// client-info switch (a k), s adds the device extras to a message (none without the service).
package com.xiaomi.push;

import java.util.ArrayList;

public class m {
    public final int b;
    public final Object c;
    public final Object d_3 = new Object();

    public m(int max, int kind) {
        this.b = max;
        this.c = new ArrayList<Object>();
    }

    private static m settings;

    private m() {
        this.b = 0;
        this.c = new k();
    }

    public static synchronized m b(android.content.Context context) {
        if (settings == null) {
            settings = new m();
        }
        return settings;
    }

    public void s(java.util.Map<String, String> extras) {
    }

    /** A value the start-up hub's case 3 hands on after its flow; the client keeps none. */
    public void A(Object value) {
    }
}
