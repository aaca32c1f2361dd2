/*
 * Reacts to the dialog activity's enter and exit animations, with the type constant choosing the
 * behaviour. The activity starts both layouts INVISIBLE, so SHOW_BOTTOM and SHOW_PARENT reveal
 * their layout as its enter animation begins, keeping it hidden until it actually animates in.
 * HIDE_BOTTOM sets the bottom layout GONE when its exit animation ends. Repeat events do nothing.
 */
package com.meituan.android.privacy.impl.permission;

import android.view.View;
import android.view.animation.Animation;

public final class DialogAnimationListener implements Animation.AnimationListener {

    /**
     * Listener types; each listener instance handles exactly one, fixed at construction.
     */
    static final int SHOW_BOTTOM = 0;
    static final int SHOW_PARENT = 1;
    static final int HIDE_BOTTOM = 2;
    public final int type;
    public final PermissionGuardDialogActivity activity;

    public DialogAnimationListener(PermissionGuardDialogActivity permissionGuardDialogActivity, int i) {
        this.type = i;
        this.activity = permissionGuardDialogActivity;
    }

    private final void onShowBottomEnd(Animation animation) {}

    private final void onShowParentEnd(Animation animation) {}

    private final void onShowBottomRepeat(Animation animation) {}

    private final void onShowParentRepeat(Animation animation) {}

    private final void onHideBottomRepeat(Animation animation) {}

    private final void onHideBottomStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Both show types end with nothing to do; HIDE_BOTTOM and any other value fall to default
        // and set the bottom layout GONE, so after an exit animation it no longer takes up space.
        int type = this.type;
        switch (type) {
            case DialogAnimationListener.SHOW_PARENT:
            case  DialogAnimationListener.SHOW_BOTTOM:
                return;
            default:
                View bottomLay = activity.bottomLayout;
                if (bottomLay != null) {
                    bottomLay.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int i = this.type;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Only a layout that is still INVISIBLE is switched to VISIBLE, so a layout already shown
        // or set GONE keeps its state; HIDE_BOTTOM does nothing on start.
        switch (type) {
            case DialogAnimationListener.SHOW_BOTTOM:
                View bottomLay = activity.bottomLayout;
                if (bottomLay != null && bottomLay.getVisibility() == View.INVISIBLE) {
                    activity.bottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case DialogAnimationListener.SHOW_PARENT:
                View parentLayout = activity.parentLayout;
                if (parentLayout != null && parentLayout.getVisibility() == View.INVISIBLE) {
                    activity.parentLayout.setVisibility(View.VISIBLE);
                }
        }
    }
}
