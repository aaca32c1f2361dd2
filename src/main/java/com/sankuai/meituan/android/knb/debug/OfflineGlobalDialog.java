package com.sankuai.meituan.android.knb.debug;

import android.content.Context;
import android.os.Bundle;

import com.sankuai.gn.android.intermedia.LayoutRes;

/**
 * The container's offline state as a whole.
 */
public class OfflineGlobalDialog extends DebugBaseDialog {
    public OfflineGlobalDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set once, when the dialog is first created.
        setContentView(LayoutRes.knb_view_debug_offline_global);
    }
}
