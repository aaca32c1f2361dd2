/*
 * An image view that creates its own HomepageMopState when constructed and links that state back
 * to itself; applyDefaultStyle sets centered-inside scaling, the outer button background colour
 * and the top icon.
 */
package com.meituan.passport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.passport.utils.HomepageMopState;
import com.sankuai.gn.android.intermedia.IntermediaColor;
import com.sankuai.gn.android.intermedia.IntermediaDrawableIds;

public class OuterMopImageView extends AppCompatImageView {
    public final HomepageMopState mopHolder;

    public OuterMopImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Created after super so that getContext() is available; the back-reference lets the state
        // object reach this view.
        this.mopHolder = new HomepageMopState(getContext());
        this.mopHolder.mopImageView = this;
    }

    public final void applyDefaultStyle() {
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setBackgroundColor(getContext().getColor(IntermediaColor.passport_button_onekey_outer_bg));
        setImageResource(IntermediaDrawableIds.passport_ic_outer_top);
    }
}
