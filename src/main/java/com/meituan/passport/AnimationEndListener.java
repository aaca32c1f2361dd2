/*
 * Animation listener that, once an animation ends, passes 0 and the stored view to the login
 * host's setVisibility. Start and repeat events are ignored.
 */
package com.meituan.passport;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final LoginHost fragment;
    public final View view;

    public AnimationEndListener(final LoginHost fragment, final View view) {
        this.fragment = fragment;
        this.view = view;
    }
    
    public void onAnimationEnd(final Animation animation) {
        fragment.setVisibility(0, view);
    }
    
    public void onAnimationRepeat(final Animation animation) {
    }
    
    public void onAnimationStart(final Animation animation) {
    }
}
