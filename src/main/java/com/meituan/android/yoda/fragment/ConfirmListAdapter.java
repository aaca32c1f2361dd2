/*
 * Fills a RecyclerView with one card per group in a VerifyInfoList, each card showing the names of
 * that group's options joined by '+'. onCreateViewHolder inflates the item layout and stores the
 * card and title view in the holder. onBindViewHolder looks up the VerifyData for the host's
 * request code and matches the group's option ids against its option list. It then styles the card
 * and attaches a click listener carrying that group's ids. Only one view type exists.
 */
package com.meituan.android.yoda.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.android.yoda.data.OptionItem;
import com.meituan.android.yoda.data.VerifyData;
import com.meituan.android.yoda.data.VerifyInfoList;
import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;

import java.util.ArrayList;
import java.util.List;

public final class ConfirmListAdapter extends RecyclerView.Adapter {
    /**
     * Supplies verifyParams.requestCode, which every bind uses to fetch the VerifyData whose
     * option names are displayed.
     */
    public final FaceVerifyHost host;
    /**
     * May be null; the adapter then reports no rows and binds nothing.
     */
    public final VerifyInfoList data;

    public ConfirmListAdapter(FaceVerifyHost host, VerifyInfoList data) {
        this.host = host;
        this.data = data;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        VerifyInfoList data = this.data;
        // Null data yields an empty list; otherwise there is one row per entry in groups.
        if (data == null) {
            return 0;
        }
        return data.groups.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Every row uses type 0, which is the only type onCreateViewHolder wires a title view for.
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // This cast holds because onCreateViewHolder always returns a ConfirmListViewHolder.
        ConfirmListViewHolder holder = (ConfirmListViewHolder) viewHolder;
        if(data != null){
            // ind holds the option ids of group i; a null group skips the text, but the card is
            // still styled and still gets a listener.
            ArrayList<Integer> ind = data.getGroup(i);
            VerifyData verifyData = O.J((String) host.verifyParams.requestCode);
            // Text is set only when the group, the VerifyData and its info list are all present;
            // otherwise the TextView is left as it was.
            if(ind != null && verifyData != null && verifyData.infoList != null){
                TextView textView = holder.typeName;
                // Joins the names of the options in this group with '+'
                StringBuilder builder = new StringBuilder();
                // Each id is matched by a linear scan for the first option with an equal id, and
                // an id with no match adds an empty name. For example, ids [2, 5] with options 2
                // "Face" and 5 "SMS" give "Face+SMS", while [2, 9] gives "Face+".
                for (int m = 0; m < ind.size(); ++m) {
                    // The first name gets no separator; each later name is prefixed with '+'.
                    if(m == 0){
                        int k = ind.get(m);
                        List<OptionItem> optionItems = verifyData.infoList.options;
                        String name = "";
                        for(int n = 0; n < optionItems.size(); n++){
                            OptionItem option = optionItems.get(n);
                            if(option.id == k) {
                                name = option.name;
                                break;
                            }
                        }
                        builder.append(name);
                    }
                    else{
                        builder.append('+');
                        int k = ind.get(m);
                        List<OptionItem> optionItems = verifyData.infoList.options;
                        String name = "";
                        for(int n = 0; n < optionItems.size(); n++){
                            OptionItem option = optionItems.get(n);
                            if(option.id == k) {
                                name = option.name;
                                break;
                            }
                        }
                        builder.append(name);
                    }
                }
                String result = builder.toString();
                textView.setText(result);
            }
            View view = holder.root;
            // The root is cast to CardView, so the item layout's root view must be a CardView or
            // the cast throws.
            if(view != null){
                CardView cardView = (CardView) view;
                cardView.setRadius(10);
                cardView.setCardElevation(4);
                // Sets the content padding and applies it to the card
                cardView.c_3.set(20,10,20,10);
                CardView.g.k(cardView.e);
                // The listener receives the adapter, the card, this group's ids (which may be
                // null) and a fixed 0.
                cardView.setOnClickListener(new ConfirmItemClickListener(this, cardView, ind, 0));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.yoda_item_confirmlist, parent, false);
        ConfirmListViewHolder holder = new ConfirmListViewHolder(view);
        holder.root = view;
        // Only type 0 looks up the title view; any other type would leave typeName null when
        // onBindViewHolder writes to it.
        if (viewType == 0) {
            holder.typeName = (TextView) view.findViewById(ResourceIds.yoda_list_item_type_name);
        }
        return holder;
    }
}
