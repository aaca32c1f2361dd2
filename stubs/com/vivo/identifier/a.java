// Stand-in for the vivo identifier SDK's minified class com.vivo.identifier.a (the SDK is not served
// here): only what callers use. l reads an identifier by type for a package; g, h, i and j keep the
// read values (OAID, VAID, AAID, and type 4's); g(kind, value) hands one on; a is the lock a reader
// waits on. This stand-in has no identifier service, so every read answers null.
package com.vivo.identifier;

public final class a {
    public static final Object a = new Object();
    public static final Reader l = new Reader();
    public static String g;
    public static String h;
    public static String i;
    public static String j;

    public static final class Reader {
        public String k(int type, String packageName) {
            return null;
        }
    }

    public static void g(int kind, String value) {
    }
}
