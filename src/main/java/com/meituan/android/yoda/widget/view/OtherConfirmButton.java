/*
 * A confirm button in the common-button style; its action sets the report bid and, only while this
 * view's reporter is both enabled and started, prepares the reporter and queues a task on its
 * executor.
 */
package com.meituan.android.yoda.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.meituan.android.yoda.model.ModelViewReporter;
import com.sankuai.gn.android.intermedia.StyleRes;

public class OtherConfirmButton extends BaseButton {

    public OtherConfirmButton(Context context, AttributeSet attrs) {
        super(context, attrs, StyleRes.YodaBase_CommonButton);
    }

    @Override
    public String getBid() {
        return "b_xrl5o12c";
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void performAction() {
        // Must match getBid, which returns the same value.
        reportInfo.bid = "b_xrl5o12c";
        ModelViewReporter behavior = ModelViewReporter.of(this);
        if (behavior.enabled && behavior.started) {
            ModelViewReporter.prepare();
            ModelViewReporter.executor.execute(new TaskRunnable2(19, behavior));
        }
    }
}
