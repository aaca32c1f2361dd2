package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the shared channel helper e() with its listener a. (Under the same short name the response
 * builder of the okhttp fork keeps its headers, made with f0(kind): h adds a name and value; and
 * the verification page's info callback, made for its step. And a disk cache provider: i()
 * makes the cache, none here, so its lazy holder falls back to a no-op cache.)
 */
public final class f0 {
    private static final f0 shared = new f0(0);
    public final int kind;
    public Object a;
    public final java.util.List<String> namesAndValues = new java.util.ArrayList<>();

    public f0(int kind) {
        this.kind = kind;
    }

    /** The verification page's info callback, made for the step (a) that shows the info. */
    public f0(Object step) {
        this(0);
        this.a = step;
    }

    public static f0 e() {
        return shared;
    }

    /** Adds a header line's name and value. */
    public f0 h(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    /** The disk cache this provider makes; the stand-in makes none. */
    public com.bumptech.glide.load.engine.cache.a i() {
        return null;
    }
}
