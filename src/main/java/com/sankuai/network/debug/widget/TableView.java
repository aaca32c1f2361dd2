package com.sankuai.network.debug.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * The network debug page's table: one row a view from its adapter, rebuilt whole when refreshed
 * (MultiMessageHandler type 4).
 */
public class TableView extends LinearLayout {
    /**
     * Null until set.
     */
    public ListAdapter adapter;

    public TableView(Context context) {
        super(context);
        // Rows stack top to bottom.
        setOrientation(VERTICAL);
    }
}
