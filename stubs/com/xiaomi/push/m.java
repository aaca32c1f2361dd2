// Stand-in for a minified class of the Xiaomi push SDK (not served), under the short name the
// tunnel kit's WorkThreadPool builds as its pool: b is the most threads it keeps, c the threads
// kept, d_3 the lock they are taken under.
package com.xiaomi.push;

import java.util.ArrayList;

public class m {
    public final int b;
    public final Object c = new ArrayList<Object>();
    public final Object d_3 = new Object();

    public m(int max, int kind) {
        this.b = max;
    }
}
