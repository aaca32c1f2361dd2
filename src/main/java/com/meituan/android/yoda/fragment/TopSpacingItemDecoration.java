/*
 * Adds a 20 dp top offset to every RecyclerView item except the one at adapter position 0, so
 * items get spacing without a gap above the first.
 */
package com.meituan.android.yoda.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.H;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.android.yoda.util.ResourceUtils;

public final class TopSpacingItemDecoration extends H {
    @Override
    public final void a(Rect outRect, View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = RecyclerView.J(view);
        // A view with no holder gets -1 and so still receives the spacing.
        int position = holder != null ? holder.getAbsoluteAdapterPosition() : -1;
        // no top spacing for the first item
        if (position == 0) return;

        outRect.top = (int) ResourceUtils.dpToPx(20.f);
    }
}
