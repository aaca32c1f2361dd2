/*
 * Measures the soft keyboard on the host activity's window and scrolls a view so an anchor view
 * stays visible above it. startListening registers a KeyboardLayoutListener on scrollView's view
 * tree. That listener reads the keyboard height, the anchor's bottom gap and the listening flag
 * from here, and adds each scroll it makes to scrollOffset. stopListening unregisters and drops
 * the listener, and resetScroll scrolls back by the total offset. baselineY is static, so every
 * instance shares it.
 */
package com.meituan.passport.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

public final class KeyboardAdjuster {
    /**
     * Main-looper handler the layout listener uses to post its delayed task.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public KeyboardLayoutListener layoutListener;
    public final FragmentActivity host;
    public final View anchorView;
    public final View bottomView;
    public final View scrollView;
    /**
     * Sum of the vertical scrolls applied by the listener, in pixels.
     */
    public int scrollOffset = 0;
    public boolean listening;
    /**
     * Set once this instance has captured baselineY; nothing here clears it.
     */
    public boolean initialized = false;
    public static int baselineY;

    public KeyboardAdjuster(FragmentActivity host, View scrollView, View anchorView, View bottomView) {
        this.scrollView = scrollView;
        this.anchorView = anchorView;
        this.host = host;
        this.bottomView = bottomView;
    }

    // The keyboard counts as shown when it covers more than 30% of the window height
    public static boolean isKeyboardShown(KeyboardAdjuster helper) {
        int rootHeight = helper.host.getWindow().getDecorView().getRootView().getHeight();
        int keyboardHeight = helper.getKeyboardHeight();
        // Example: root 2000 px, keyboard 700 px gives 0.35, so shown; 500 px gives 0.25, so not
        // shown. With a zero root height the double division gives NaN (false) or Infinity (true).
        double ratio = (double) keyboardHeight / rootHeight;
        return ratio > 0.3;
    }

    public final void startListening() {
        listening = true;
        KeyboardLayoutListener listenerInstance = this.layoutListener;
        // An existing listener is reused; a new one is built only after stopListening has cleared
        // the field.
        if (listenerInstance == null) {
            listenerInstance = new KeyboardLayoutListener(this, scrollView, anchorView, bottomView);
            this.layoutListener = listenerInstance;
        }
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(listenerInstance);
    }

    public final void stopListening() {
        listening = false;
        if (layoutListener != null) {
            View scrollParent = scrollView;
            ViewTreeObserver treeObserver = scrollParent.getViewTreeObserver();
            KeyboardLayoutListener listenerInstance = layoutListener;
            treeObserver.removeOnGlobalLayoutListener(listenerInstance);
        }
        // Clearing the field makes the next startListening build a new listener.
        KeyboardLayoutListener listenerInstance = this.layoutListener;
        if (listenerInstance != null) {
            listenerInstance = null;
            this.layoutListener = listenerInstance;
        }
    }

    public final int getViewBottomGap() {
        int screenHeight = host.getWindow().getDecorView().getRootView().getHeight();
        int[] location = new int[2];
        View anchor = anchorView;
        // Window coordinates. Example: root 2000, anchor top 1200, height 100 gives a gap of 700
        // px below the anchor.
        anchor.getLocationInWindow(location);
        int y = location[1];
        int bottomEdge = y + anchor.getHeight();
        return screenHeight - bottomEdge;
    }

    public final int getKeyboardHeight() {
        Rect displayRect = new Rect();
        Activity hostAct = host;
        hostAct.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRect);
        // Everything below the visible display frame counts as keyboard. Example: root 2000, frame
        // bottom 1300 gives 700.
        int totalHeight = hostAct.getWindow().getDecorView().getRootView().getHeight();
        return totalHeight - displayRect.bottom;
    }

    public final void resetScroll() {
        int offset = scrollOffset;
        int negated = -offset;
        // Scrolls back by the accumulated offset in one step and zeroes it, so repeated calls do
        // nothing more.
        scrollView.scrollBy(0, negated);
        scrollOffset = 0;
    }
}
