// Stand-in for Glide's animated-image drawable (short name b): holds its state (c).
package com.bumptech.glide.load.resource.gif;

public final class b {
    public final a c;

    public b(a state) {
        this.c = state;
    }
}
