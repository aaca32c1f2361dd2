// Stand-in for Glide's DefaultConnectivityMonitor (short name a; Glide is not served): c whether
// the device was connected at the last broadcast, b the listener told of a change.
package com.bumptech.glide.manager;

public class a {
    public boolean c;
    public final Object b;

    public a(Object listener) {
        this.b = listener;
    }
}
