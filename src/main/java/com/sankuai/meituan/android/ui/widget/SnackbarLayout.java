package com.sankuai.meituan.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.gn.android.intermedia.ResourceIds;

/** A snackbar's view (layout snackbar_design_layout_mt): its message in snackbar_text. */
public final class SnackbarLayout extends LinearLayout {
    /**
     * Link back to the owning snackbar; null until setSnackbar is called.
     */
    private Snackbar snackbar;

    public SnackbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Snackbar getSnackbar() {
        return snackbar;
    }

    public void setSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public TextView getMessageView() {
        // Looked up on each call and not cached; null if the inflated layout has no view with that
        // id.
        return (TextView) findViewById(ResourceIds.snackbar_text);
    }
}
