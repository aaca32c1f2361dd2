package com.meituan.android.loader;

/**
 * Loads a named dynamic package (native libraries and assets) and tells the callback once it is
 * there. Every package this app names ships inside the app, so it is there at once and the
 * callback runs on the caller's thread.
 */
public final class DynLoader {

    private DynLoader() {
    }

    public static void load(String name, LoadCallback callback) {
        // A null callback is allowed, and load then does nothing. The name is not read.
        if (callback != null) {
            callback.onLoad();
        }
    }
}
