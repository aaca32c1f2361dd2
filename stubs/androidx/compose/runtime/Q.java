// Stand-in under the short name androidx.compose.runtime.Q that the network kernel gives its
// monitor runtime (Compose is not served): only what callers use, the application and the net
// config that the monitor interceptors share.
package androidx.compose.runtime;

import android.app.Application;

import com.meituan.android.common.locate.util.NetInitConfig;

public class Q {
    public final Application application;
    public final NetInitConfig netConfig;

    public Q(Application application, NetInitConfig netConfig) {
        this.application = application;
        this.netConfig = netConfig;
    }
}
