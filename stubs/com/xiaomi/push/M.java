package com.xiaomi.push;

/** Stand-in for a minified class of the Xiaomi push SDK (not served), written from the callers in BackgroundTask and I1. */
public final class M {
    /** Set while tiny data is being extracted. */
    public static boolean e;

    /** Compares two lists as thrift does (TBaseHelper): by size, then element by element. */
    public static int d(java.util.List a, java.util.List b) {
        int bySize = Integer.compare(a.size(), b.size());
        for (int i = 0; bySize == 0 && i < a.size(); i++) {
            bySize = ((Comparable) a.get(i)).compareTo(b.get(i));
        }
        return bySize;
    }
}
