package com.meituan.android.yoda.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The face verification's status popup: a title, a message and a sub-message, with a positive and
 * a negative button. setStyle builds it for a context (style 1: the message popup); the texts and
 * buttons set afterwards fill it, and show puts it on screen.
 */
public class StatusPopupView {
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private TextView subMessageView;
    private Button positiveButton;
    private Button negativeButton;
    public int style;

    /**
     * Call first: every setter below uses the views built here and throws NullPointerException
     * before then. Each call dismisses a shown popup and builds new views, so texts set earlier
     * are lost.
     */
    public void setStyle(int style, Context context) {
        this.style = style;
        dismiss();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        subMessageView = new TextView(context);
        positiveButton = new Button(context);
        negativeButton = new Button(context);
        layout.addView(titleView);
        layout.addView(messageView);
        layout.addView(subMessageView);
        layout.addView(positiveButton);
        layout.addView(negativeButton);
        dialog = new Dialog(context);
        // Back and outside taps don't close it; something must call dismiss.
        dialog.setCancelable(false);
        dialog.setContentView(layout);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setSubMessage(String subMessage) {
        subMessageView.setText(subMessage);
        // Null hides the line. An empty string keeps it visible but blank.
        subMessageView.setVisibility(subMessage == null ? View.GONE : View.VISIBLE);
    }

    public void setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(positiveButton, text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(negativeButton, text, listener);
    }

    private static void setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(listener);
        // Null text hides the button, but the listener stays set.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public boolean isShowing() {
        // False before setStyle.
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Dismisses only a showing dialog, so a repeated call, or a call before setStyle, does
        // nothing.
        if (isShowing()) {
            dialog.dismiss();
        }
    }
}
