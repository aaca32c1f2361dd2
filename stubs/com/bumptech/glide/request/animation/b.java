package com.bumptech.glide.request.animation;

/**
 * Stand-in for Glide's Transition under its short name (a type only: what a factory gives).
 */
public interface b {
}
