// Stand-in for Glide's animated-image state (short name a): the source bytes (b) and the frame
// transformation (d).
package com.bumptech.glide.load.resource.gif;

public final class a {
    public final byte[] b;
    public final com.bumptech.glide.load.f d;

    public a(byte[] data, com.bumptech.glide.load.f transformation) {
        this.b = data;
        this.d = transformation;
    }
}
