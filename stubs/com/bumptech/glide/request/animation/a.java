package com.bumptech.glide.request.animation;

import android.view.View;

/**
 * Stand-in for Glide's ViewPropertyAnimation.Animator under its short name: a animates the view
 * an image was put in.
 */
public interface a {
    void a(View view);
}
