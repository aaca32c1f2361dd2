/*
 * Finishes the given dialog activity when an animation ends, but only if finishOnEnd was set at
 * construction; start and repeat events are ignored. animateOut attaches it to the background hide
 * animation, so the activity closes once that fade completes.
 */
package com.meituan.android.privacy.impl.permission;

import android.view.animation.Animation;

public final class ActivityAnimationListener implements Animation.AnimationListener {
    public final PermissionGuardDialogActivity activity;
    public final boolean finishOnEnd;

    public ActivityAnimationListener(PermissionGuardDialogActivity detachVar, boolean z) {
        this.activity = detachVar;
        this.finishOnEnd = z;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if (this.finishOnEnd) {
            this.activity.finish();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
