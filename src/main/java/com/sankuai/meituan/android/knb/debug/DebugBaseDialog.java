package com.sankuai.meituan.android.knb.debug;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the container's debug dialogs.
 */
public class DebugBaseDialog extends Dialog {
    /**
     * Uses the context's default dialog theme. Subclasses set their own content.
     */
    public DebugBaseDialog(Context context) {
        super(context);
    }
}
