package com.meituan.passport.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/** An image shown cut to a circle (the recommended account's avatar). */
public class PassportRoundImageView extends ImageView {
    public PassportRoundImageView(Context context) {
        this(context, null);
    }

    public PassportRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // An oval over the current size: a circle only when width equals height.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without clipping, the outline would shape only the shadow, not the drawn image.
        setClipToOutline(true);
    }
}
