package com.meituan.android.yoda.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One card of the verification method list: the card and the text naming its methods.
 */
public final class ConfirmListViewHolder extends RecyclerView.ViewHolder {
    /**
     * The constructor finds neither view, so both stay null until assigned.
     */
    public View root;
    public TextView typeName;

    public ConfirmListViewHolder(View itemView) {
        super(itemView);
    }
}
