package com.bumptech.glide.request.animation;

/**
 * Stand-in for Glide's Transition under its short name: c plays it as the resource goes into the
 * target's view; false lets the target set the resource itself.
 */
public interface b {
    boolean c(Object current, com.bumptech.glide.request.target.b target);
}
