package com.meituan.passport.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * The login pages' toolbar: a navigation button (close or back, its icon tinted with the page's
 * toolbar colour) at the start and a text menu (help) at the end, shown by showMenu; the page
 * sets the menu's text and click listener through menuView.
 */
public class PassportToolbar extends Toolbar {
    public final ImageButton navigationButton;
    public final TextView menuView;

    public PassportToolbar(Context context) {
        this(context, null);
    }

    public PassportToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        navigationButton = new ImageButton(context);
        // No background, so only the icon shows.
        navigationButton.setBackground(null);
        // Hidden until setNavigationButton supplies an icon and a listener.
        navigationButton.setVisibility(View.GONE);
        addView(navigationButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View space = new View(context);
        addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        menuView = new TextView(context);
        // Hidden until showMenu. The page sets the text and listener directly on menuView.
        menuView.setVisibility(View.GONE);
        addView(menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setNavigationButton(int iconRes, View.OnClickListener listener) {
        navigationButton.setImageResource(iconRes);
        navigationButton.setOnClickListener(listener);
        // Shown only once both the icon and the listener are set.
        navigationButton.setVisibility(View.VISIBLE);
    }

    public void setBackImageColor(int color) {
        // SRC_IN keeps the icon's shape and replaces its colours with this one.
        navigationButton.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void showMenu() {
        menuView.setVisibility(View.VISIBLE);
    }

    public void setMenuTextColor(int color) {
        menuView.setTextColor(color);
    }

    public void setMenuTextSize(float sizeSp) {
        // Sizes in sp scale with the user's font size setting.
        menuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }
}
