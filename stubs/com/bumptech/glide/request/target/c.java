// Stand-in for Glide's base target under its short name (c; Glide is not served): the size it
// asks for (the original size unless given), the running request (a, set through d), and the
// callbacks a load makes: g started (placeholder), e ready (resource, transition), f failed
// (error drawable), h cleared; b and onStop follow the lifecycle it is registered with.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class c implements com.bumptech.glide.manager.c {
    /** Width or height asking for the resource's own size. */
    public static final int ORIGINAL = Integer.MIN_VALUE;

    public com.bumptech.glide.request.b a;
    public final int width;
    public final int height;

    public c() {
        this(ORIGINAL, ORIGINAL);
    }

    public c(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void d(com.bumptech.glide.request.b request) {
        a = request;
    }

    public void g(Drawable placeholder) {
    }

    public abstract void e(Object resource, com.bumptech.glide.request.animation.b transition);

    public void f(Exception e, Drawable errorDrawable) {
    }

    public void h(Drawable placeholder) {
    }

    @Override
    public void b() {
    }

    public void onStop() {
    }
}
