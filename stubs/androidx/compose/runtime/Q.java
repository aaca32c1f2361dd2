// Stand-in under the short name androidx.compose.runtime.Q that the network kernel gives its
// monitor runtime (Compose is not served): only what callers use, the application and the net
// config that the monitor interceptors share.
package androidx.compose.runtime;

import android.app.Application;

import com.meituan.android.common.locate.util.NetInitConfig;

public class Q {
    public final Application application;
    public final NetInitConfig netConfig;

    /** As Room's tracked table states (the task database's open delegate): their lock and whether tracking is on. */
    public final Object c = new java.util.concurrent.locks.ReentrantLock();
    public boolean b_3;

    public Q() {
        this(null, null);
    }

    public Q(Application application, NetInitConfig netConfig) {
        this.application = application;
        this.netConfig = netConfig;
    }
}
