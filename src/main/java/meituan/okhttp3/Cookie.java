package meituan.okhttp3;

import com.meituan.android.common.locate.cache.CookieBuilder;

/**
 * This code's okhttp cookie: name a_3, value b, expiry c (ms), domain d_3, path e, secure f,
 * httpOnly g, persistent h (it has an expiry), hostOnly i.
 */
public final class Cookie {
    public final String a_3;
    public final String b;
    public final long c;
    public final String d_3;
    public final String e;
    public final boolean f;
    public final boolean g;
    public final boolean h;
    public final boolean i;

    /**
     * Copies each builder field once; every field is final, so a cookie never changes after it is
     * built.
     */
    public Cookie(CookieBuilder builder) {
        a_3 = builder.name;
        b = builder.value;
        c = builder.expiresAt;
        d_3 = builder.domain;
        e = builder.path;
        f = builder.secure;
        g = builder.httpOnly;
        // Persistent is taken as the builder gives it, not worked out from c here.
        h = builder.persistent;
        i = builder.hostOnly;
    }
}
