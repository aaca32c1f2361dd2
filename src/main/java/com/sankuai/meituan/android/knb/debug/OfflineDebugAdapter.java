/*
 * A RecyclerView adapter that lists page offline-package records, one row per OfflineDebugItem.
 * onCreateViewHolder inflates the row layout with the context given to the constructor and wraps
 * it in OfflineDebugViewHolder, which looks up six text views once. onBindViewHolder then copies
 * the item's URL, scope, package hash, bundle name, bundle version and preset flag into them. The
 * list is kept as passed and is not copied.
 */
package com.sankuai.meituan.android.knb.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dianping.titans.offline.entity.OfflineDebugItem;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

import java.util.List;

/**
 * 页⾯离线化调试列表
 */
public class OfflineDebugAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    // 离线信息
    private List<OfflineDebugItem> mItems;

    public OfflineDebugAdapter(Context context, List<OfflineDebugItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called and its mItems.get
        // calls cannot hit null.
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * The cast relies on onCreateViewHolder below, which only ever creates OfflineDebugViewHolder.
     * The preset flag is shown as Chinese yes or no text.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OfflineDebugViewHolder) holder).urlTxt.setText(mItems.get(position).url);
        ((OfflineDebugViewHolder) holder).scopeTxt.setText(mItems.get(position).scope);
        ((OfflineDebugViewHolder) holder).hashTxt.setText(mItems.get(position).packageHash);
        ((OfflineDebugViewHolder) holder).nameTxt.setText(mItems.get(position).bundleName);
        ((OfflineDebugViewHolder) holder).versionTxt.setText(mItems.get(position).bundleVersion);
        ((OfflineDebugViewHolder) holder).isPresetTxt.setText(mItems.get(position).isPreset ? "是" : "否");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent is passed so the row gets matching layout params, but attachToRoot is false
        // because the RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(mContext).inflate(LayoutRes.knb_item_debug_offline, parent, false);
        return new OfflineDebugViewHolder(itemView);
    }

    public static class OfflineDebugViewHolder extends RecyclerView.ViewHolder {
        TextView urlTxt;
        TextView scopeTxt;
        TextView hashTxt;
        TextView nameTxt;
        TextView versionTxt;
        TextView isPresetTxt;

        public OfflineDebugViewHolder(View itemView) {
            super(itemView);
            urlTxt = (TextView) itemView.findViewById(ResourceIds.txt_url);
            scopeTxt = (TextView) itemView.findViewById(ResourceIds.txt_scope);
            hashTxt = (TextView) itemView.findViewById(ResourceIds.txt_hash);
            nameTxt = (TextView) itemView.findViewById(ResourceIds.txt_name);
            versionTxt = (TextView) itemView.findViewById(ResourceIds.txt_version);
            isPresetTxt = (TextView) itemView.findViewById(ResourceIds.txt_preset);
        }
    }
}
