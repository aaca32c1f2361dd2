// Stand-in for AppCompat's Toolbar (not served here): a horizontal bar of views that shows its
// title in a text view it adds on first use.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Toolbar extends LinearLayout {
    private TextView titleView;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public CharSequence getTitle() {
        return titleView == null ? null : titleView.getText();
    }

    public void setTitle(CharSequence title) {
        // Made even for a null title; the library's Toolbar adds no view for an empty one.
        if (titleView == null) {
            titleView = new TextView(getContext());
            addView(titleView);
        }
        titleView.setText(title);
    }
}
