package com.bumptech.glide.request.animation;

/**
 * Stand-in for Glide's NoTransition under its short name: a, the shared transition that does
 * nothing, and b, its factory.
 */
public final class d implements b {
    public static final d a = new d();
    /** The factory that gives a for every resource. */
    public static final c b = (isFromMemoryCache, isFirstResource) -> a;

    private d() {
    }

    /** Plays nothing; the target sets the resource. */
    @Override
    public boolean c(Object current, com.bumptech.glide.request.target.b target) {
        return false;
    }
}
