/*
 * On each layout pass of the scroll view it sets FLAG_SECURE on the host window while the keyboard
 * is shown and clears it otherwise. Then, while the adjuster is listening, it scrolls so the focus
 * view clears the keyboard. There are two ways to scroll: by the change from a stored baseline
 * gap, or by the focus view's overlap with the visible frame, capped by the root view's position.
 * It undoes all scrolling once the keyboard hides.
 */
package com.meituan.passport.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.meituan.passport.LoginActivity;
import com.sankuai.common.utils.NumberUtils;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View scrollView;
    public final View focusView;
    public final View rootView;
    public final KeyboardAdjuster helper;

    public KeyboardLayoutListener(KeyboardAdjuster keyboardAdjuster, View scrollView, View focusView, View rootView) {
        this.helper = keyboardAdjuster;
        this.scrollView = scrollView;
        this.focusView = focusView;
        this.rootView = rootView;
    }

    @Override
    public final void onGlobalLayout() {
        Activity activity = helper.host;
        if (activity != null && activity.getWindow() != null) {
            Window window = helper.host.getWindow();
            // 8192 is FLAG_SECURE: block screen capture while the keyboard is shown
            if (KeyboardAdjuster.isKeyboardShown(helper)) {
                window.setFlags(8192, 8192);
            } else {
                window.clearFlags(8192);
            }
        }

        // The secure flag is updated even when not listening; only the scrolling below depends on
        // the flag.
        if (!helper.listening) {
            return;
        }

        KeyboardAdjuster adjuster = helper;
        View view = scrollView;
        View targetView = focusView;
        View anchorView = rootView;

        // The listener unregisters itself on each pass, so later layout passes do not reach it
        // unless it is registered again.
        if (adjuster.layoutListener != null) {
            adjuster.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(adjuster.layoutListener);
        }

        // Posts a task built from the adjuster to run 100 ms later on the main thread.
        KeyboardAdjuster.mainHandler.postDelayed(new androidx.activity.m(21, adjuster), 100L);

        if (KeyboardAdjuster.isKeyboardShown(adjuster)) {
            // baselineY is taken from the first pass with the keyboard shown, and is shared by all
            // adjusters.
            if (!adjuster.initialized) {
                KeyboardAdjuster.baselineY = adjuster.getViewBottomGap();
                adjuster.initialized = true;
            }
            // Example: baseline 800, keyboard 700, current gap 600 gives dy 200. A baseline
            // smaller than the keyboard falls through to the overlap method.
            if (KeyboardAdjuster.baselineY >= adjuster.getKeyboardHeight()) {
                int currentGap = adjuster.getViewBottomGap();
                if (!adjuster.initialized) {
                    KeyboardAdjuster.baselineY = adjuster.getViewBottomGap();
                    adjuster.initialized = true;
                }
                int dy = KeyboardAdjuster.baselineY - currentGap;
                view.scrollBy(0, dy);
                adjuster.scrollOffset += dy;
                return;
            }
        }

        Rect visibleRect = new Rect();
        View windowView = view;
        // If the visible frame cannot be read, the pass ends without scrolling.
        try {
            windowView.getWindowVisibleDisplayFrame(visibleRect);
        } catch (Exception ex) {
            return;
        }

        if (KeyboardAdjuster.isKeyboardShown(adjuster)) {
            int[] targetLoc = new int[2];
            int[] bottomViewLoc = new int[2];
            View targetViewRef = targetView;
            targetViewRef.getLocationInWindow(targetLoc);
            anchorView.getLocationOnScreen(bottomViewLoc);

            // Example: focus top 1400, height 100, frame bottom 1300 gives overlap 200. The value
            // is negative when the focus view already sits above the frame bottom, and it is
            // applied unchanged.
            int overlap = targetLoc[1] + targetViewRef.getHeight() - visibleRect.bottom;
            // The host must be a LoginActivity, or this cast throws.
            View headerView = ((LoginActivity) adjuster.host).headerView;
            // Example: root view top 1000 on screen, header 120, status bar 60 gives a 820 px cap
            // on dy.
            int maxAllowed = bottomViewLoc[1] - (headerView != null ? headerView.getHeight() : 0) - NumberUtils.getStatusBarHeight(adjuster.host);

            int dy = overlap;
            if (dy > maxAllowed) {
                dy = maxAllowed;
            }
            windowView.scrollBy(0, dy);
            adjuster.scrollOffset += dy;
        } else {
            // Keyboard hidden: undo every scroll this adjuster has made.
            adjuster.resetScroll();
        }
    }
}
