package com.sankuai.meituan.android.knb.debug;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dianping.titans.offline.entity.OfflineDebugItem;
import com.sankuai.gn.android.intermedia.LayoutRes;

import java.util.List;

/**
 * Lists the offline packages the page was served from.
 */
public class OfflineDebugDialog extends DebugBaseDialog {
    private List<OfflineDebugItem> mItems;

    public OfflineDebugDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's root must be a RecyclerView, or the cast throws. With no parent, the root's
        // layout params are dropped.
        RecyclerView list = (RecyclerView) LayoutInflater.from(getContext()).inflate(LayoutRes.knb_view_debug_offline, null);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new OfflineDebugAdapter(getContext(), mItems));
        setContentView(list);
    }

    /**
     * Call this before the dialog is first created. onCreate reads mItems only once, so later
     * lists never reach the adapter.
     */
    public OfflineDebugDialog setOfflineInfo(List<OfflineDebugItem> items) {
        mItems = items;
        return this;
    }
}
