// Stand-in for the okio fork's Okio helper (short name q): its logger a.
package meituan.okio;

import java.util.logging.Logger;

public final class q {
    public static final Logger a = Logger.getLogger(q.class.getName());

    private q() {
    }
}
