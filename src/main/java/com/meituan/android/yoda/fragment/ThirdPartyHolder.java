package com.meituan.android.yoda.fragment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.common.net.NetHelper;

import java.util.List;

/**
 * The third-party step's list of apps to verify with (ThirdPartyVerifyFragment.ThirdPartyBean):
 * one row each, showing its name; a tap goes to ThirdPartyItemClickListener with the row's
 * position, and clickHandler hands it on to the step.
 */
public final class ThirdPartyHolder {
    public final Context context;
    /**
     * Raw list: each element must be a ThirdPartyVerifyFragment.ThirdPartyBean, or addRows throws
     * ClassCastException.
     */
    public final List dataList;
    public final NetHelper clickHandler;

    public ThirdPartyHolder(Context context, List dataList, NetHelper clickHandler) {
        this.context = context;
        this.dataList = dataList;
        this.clickHandler = clickHandler;
    }

    /** Adds a row per app to the parent. */
    public void addRows(ViewGroup parent) {
        // Rows follow list order and each listener keeps its index, so the list must not be
        // reordered once rows are built. An empty list adds no rows.
        for (int position = 0; position < dataList.size(); position++) {
            TextView row = new TextView(context);
            row.setText(((ThirdPartyVerifyFragment.ThirdPartyBean) dataList.get(position)).thirdType);
            row.setOnClickListener(new ThirdPartyItemClickListener(this, position));
            parent.addView(row);
        }
    }
}
