package com.sankuai.meituan.android.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A short message shown at the bottom of a page (SnackbarHolder makes and shows it): its layout
 * goes into the parent while the snackbar manager has it showing, for duration (-1 short, 0 long,
 * -2 until dismissed, else milliseconds).
 */
public final class Snackbar {
    /** Shows and hides snackbars on the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public ViewGroup parent;
    public Context context;
    public SnackbarLayout layout;
    public SnackbarCallback callback;
    public int duration;
    /**
     * prepare reads this, so change it before prepare runs.
     */
    public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    public View getView() {
        return layout;
    }

    /** Lays the layout out for its parent: as wide as its text, at the gravity. */
    public void prepare() {
        // The gravity takes effect only in a parent that honours FrameLayout params.
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    void showView() {
        // Adding a view that already has a parent throws IllegalStateException, so a repeated show
        // is skipped here.
        if (layout.getParent() == null) {
            parent.addView(layout);
        }
    }

    void hideView() {
        // Removing a view that is not a child does nothing, so hiding twice is harmless.
        parent.removeView(layout);
    }
}
