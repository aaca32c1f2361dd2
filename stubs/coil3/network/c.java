// Stand-in for Coil's default network CacheStrategy under its short name (coil3.network.c; Coil is
// not served): only the instance a is named.
package coil3.network;

public final class c {
    public static final c a = new c();
}
