package com.meituan.android.common.horn;

/**
 * The transition that plays the given animator on the view an image was put in (what the
 * transition factory gives for the first resource of a request not loaded from memory).
 */
public final class AnimationAdapter implements com.bumptech.glide.request.animation.b {
    public final com.bumptech.glide.request.animation.a animator;

    public AnimationAdapter(com.bumptech.glide.request.animation.a animator) {
        this.animator = animator;
    }

    /** Plays the animator on the target's view; the target still sets the resource. */
    @Override
    public boolean c(Object current, com.bumptech.glide.request.target.b target) {
        // A target with no view gets no animation, but it still gets the resource.
        if (target.b != null) {
            animator.a(target.b);
        }
        // False leaves setting the resource to the target, so the animation plays over the new
        // image.
        return false;
    }
}
