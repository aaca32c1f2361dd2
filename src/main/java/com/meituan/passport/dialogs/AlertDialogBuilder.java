package com.meituan.passport.dialogs;

import android.os.Bundle;
import android.view.View;

/**
 * What a passport alert dialog shows, as its callers set it: the title and message, the confirm
 * and cancel buttons' texts and click listeners (buttonCount 1 shows the confirm button alone),
 * a close listener, the layout and theme; build() makes the dialog fragment that shows it.
 */
public final class AlertDialogBuilder {
    public String title;
    public String message;
    public String confirmText;
    public String cancelText;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public View.OnClickListener closeListener;
    public View.OnClickListener cancelableOutTouch;
    public int layoutId;
    public int themeId;
    /**
     * Two buttons by default; any value of 1 or less hides the cancel button.
     */
    public int buttonCount = 2;
    public int displayLabel;
    public boolean newStyle;
    public boolean customLayout;
    public boolean disableMessageContentDescription;
    public boolean autoAdjustLines;
    public String urlConfig;

    public static AlertDialogBuilder newBuilder() {
        return new AlertDialogBuilder();
    }

    /**
     * The fragment holds this builder itself, not in its arguments, so it reads the fields as they
     * stand when its view is made; the arguments bundle stays empty.
     */
    public AlertDialogFragment build() {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.builder = this;
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
