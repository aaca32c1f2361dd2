// Stand-in for the okhttp fork's RealConnection (short name a; the fork is not served here): the
// route a_3 it was made over, whose b is the proxy.
package meituan.com.squareup.okhttp.internal.io;

import java.net.Proxy;

public final class a {
    public final Route a_3;

    public a(Proxy proxy) {
        this.a_3 = new Route(proxy);
    }

    /** A route to a server; b is the proxy it goes through. */
    public static final class Route {
        public final Proxy b;

        Route(Proxy proxy) {
            this.b = proxy;
        }
    }
}
