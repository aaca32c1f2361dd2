package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in metrics' traffic TaskRunnable (the push client's registration and channel report): 
 * the shared channel helper e() with its listener a. (Under the same short name the response
 * builder of the okhttp fork keeps its headers, made with f0(kind).)
 */
public final class f0 {
    private static final f0 shared = new f0(0);
    public final int kind;
    public Object a;

    public f0(int kind) {
        this.kind = kind;
    }

    public static f0 e() {
        return shared;
    }
}
