package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.meituan.android.yoda.activity.YodaConfirmActivity;
import com.meituan.passport.utils.MultiTargetAdapter;

/**
 * Toolbar whose title can live in the confirm activity's title view instead of its own.
 */
public class YodaToolbar extends Toolbar {
    // When set, the title is shown in the confirm activity's own title view
    public MultiTargetAdapter activityHolder;

    public YodaToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With a holder set, the target must be a YodaConfirmActivity or the cast throws.
     */
    @Override
    public CharSequence getTitle() {
        if (activityHolder != null) {
            YodaConfirmActivity yodaConfirmActivity = (YodaConfirmActivity) activityHolder.target;
            return yodaConfirmActivity.titleView.getText();
        }
        return super.getTitle();
    }

    /**
     * A null title clears the activity's title view when a holder is set; without a holder it
     * goes to the base toolbar.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (activityHolder != null) {
            ((YodaConfirmActivity) activityHolder.target).titleView.setText(title == null ? null : title.toString());
        } else {
            super.setTitle(title);
        }
    }
}
