package com.meituan.passport.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A message with a list of options under it, each a line the user taps to choose it. */
public class OptionListView extends LinearLayout {
    private final TextView messageView;

    public OptionListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        messageView = new TextView(context);
        // The message stays the first child, and options follow below it in call order.
        addView(messageView);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void addOption(int textResId, View.OnClickListener listener) {
        // textResId is a string resource. Each call adds one more line at the bottom.
        TextView option = new TextView(getContext());
        option.setText(textResId);
        option.setOnClickListener(listener);
        addView(option);
    }
}
