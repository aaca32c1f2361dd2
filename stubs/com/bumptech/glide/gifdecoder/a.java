// Stand-in for Glide's animated image decoder (short name a; Glide is not served here): its image
// type p, its current frame q (whose a_3 holds the frame's info) and the id j of what it decodes.
package com.bumptech.glide.gifdecoder;

public class a {
    public com.bumptech.glide.load.resource.bitmap.k p;
    public Frame q = new Frame();
    public String j;

    /** A decoded frame; a_3 holds its info. */
    public static final class Frame {
        public Object a_3;
    }
}
