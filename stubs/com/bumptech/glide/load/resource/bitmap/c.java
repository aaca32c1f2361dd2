// Stand-in for a Glide bitmap transformation under its short name (c; Glide is not served), made
// with the bitmap pool (a). Its caller does not say which transformation it is, so the loader of
// this stand-in (com.bumptech.glide.c) keeps it without applying it.
package com.bumptech.glide.load.resource.bitmap;

public class c {
    public final com.bumptech.glide.load.engine.bitmap_recycle.c a;

    public c(com.bumptech.glide.load.engine.bitmap_recycle.c pool) {
        this.a = pool;
    }
}
