package com.bumptech.glide.request.animation;

/**
 * Stand-in for Glide's TransitionFactory under its short name: g gives the transition for a
 * resource loaded from memory (first argument) or not, and first of its request or not.
 */
public interface c {
    b g(boolean isFromMemoryCache, boolean isFirstResource);
}
