package com.airbnb.lottie;

/** Stand-in for Lottie's task result under its short name: a the composition, or b the failure. */
public final class w {
    public final h a;
    public final Throwable b;

    public w(h composition) {
        this.a = composition;
        this.b = null;
    }

    public w(Throwable failure) {
        this.a = null;
        this.b = failure;
    }
}
