/*
 * Shows or hides the tips view of a VoicePrintSubFragment when an animation finishes, with the
 * direction picked by the mode given at construction. Mode 0 makes the view invisible at the end,
 * and any other mode makes it visible. The start and repeat callbacks go to empty hooks, so only
 * the end callback changes anything. startCaptionAnimation uses mode 1 with the fade-in animation.
 */
package com.meituan.android.yoda.fragment.voiceprint;

import android.view.View;
import android.view.animation.Animation;

public final class VisibilityAnimationListener implements Animation.AnimationListener {

    public VisibilityAnimationListener(VoicePrintSubFragment voicePrintSubFragment, int visibilityMode) {
        this.visibilityMode = visibilityMode;
        this.fragment = voicePrintSubFragment;
    }

    // 0 hides the tips view when the animation ends, any other value shows it
    public final int visibilityMode;
    public final VoicePrintSubFragment fragment;

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (visibilityMode) {
            case 0:
                onFadeOutStart(animation);
                break;

            default:
                onFadeInStart(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        // The end callback is the only one that changes visibility, so the tips view stays in its
        // old state for the whole run of the animation.
        switch (visibilityMode) {
            case 0:
                onFadeOutEnd(animation);
                break;

            default:
                onFadeInEnd(animation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // A repeat goes back to the empty start hooks, so a repeating animation only changes
        // visibility once, at its final end.
        switch (visibilityMode) {
            case 0:
                onFadeOutStart(animation);
                break;

            default:
                onFadeInStart(animation);
        }
    }

    private final void onFadeInStart(Animation animation) {
    }

    private final void onFadeInEnd(Animation animation) {

        // tipsView is set in the fragment's onViewCreated, so this listener must only be attached
        // after the fragment's view exists.
        this.fragment.tipsView.setVisibility(View.VISIBLE);
    }

    private final void onFadeOutStart(Animation animation) {
    }

    private final void onFadeOutEnd(Animation animation) {

        // INVISIBLE keeps the view's layout space, so the views around it do not move when the
        // tips hide.
        this.fragment.tipsView.setVisibility(View.INVISIBLE);
    }
}
