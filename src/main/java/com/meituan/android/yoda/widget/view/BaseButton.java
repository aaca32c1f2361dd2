package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The verification pages' Button as their layouts name it; a click runs its action
 * (performAction), and its report goes under its event id (bid).
 */
public class BaseButton extends Button {
    /**
     * Never null. bid stays null until set, and getBid then returns null.
     */
    public final ReportInfo reportInfo = new ReportInfo();

    /** What a click of the button reports: its event id. */
    public static final class ReportInfo {
        public String bid;
    }

    public BaseButton(Context context) {
        super(context);
    }

    public BaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getBid() {
        return reportInfo.bid;
    }

    /** What a click does beside the button's click listener. */
    public void performAction() {
    }

    @Override
    public boolean performClick() {
        // The action runs before the click listener. super.performClick returns true only when a
        // click listener is set.
        performAction();
        return super.performClick();
    }
}
