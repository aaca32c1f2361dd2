/*
 * A debug dialog that lists the cookies the WebView cookie store holds for one URL, one entry per
 * row. The URL must be set through setUrl before the dialog is shown, because onCreate reads it
 * once to fetch the cookie string. That string is split into entries and handed to a RecyclerView
 * through CookieAdapter, whose holder binds each entry to one text view.
 */
package com.sankuai.meituan.android.knb.debug;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DebugCookieDialog extends DebugBaseDialog {

    private String mUrl;

    public DebugCookieDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.knb_view_debug_cookie_dialog);

        // getCookie returns null when no cookie exists for the URL; an empty string is treated the
        // same way, and both give an empty list.
        String cookie = CookieManager.getInstance().getCookie(mUrl);
        String[] cookieArray;
        List<String> cookieList = new ArrayList<>();

        if (cookie == null || cookie.length() <= 0) {
            cookieArray = new String[0];
        } else {
            // The cookie string is split on ';'. Entries keep any
            // leading space, so "a=1; b=2" becomes "a=1" and " b=2".
            cookieArray = cookie.split(";");
        }

        // Arrays.asList gives a fixed-size view; copying it leaves the adapter an ordinary list.
        // With no cookies the list is empty and the RecyclerView shows no rows.
        cookieList.addAll(Arrays.asList(cookieArray));

        RecyclerView listView = (RecyclerView) findViewById(ResourceIds.list_cookie);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(new CookieAdapter(cookieList));
    }

    /**
     * Returns this so the call can be chained with show(), as DebugDialog does. Changing the URL
     * after onCreate has run does not rebuild the list.
     */
    public DebugCookieDialog setUrl(final String url) {
        this.mUrl = url;
        return this;
    }


    public static class CookieViewHolder extends RecyclerView.ViewHolder {

        TextView mCookieTxt;

        public CookieViewHolder(final View itemView) {
            super(itemView);
            mCookieTxt = (TextView) itemView.findViewById(ResourceIds.txt_cookie);
        }

    }

    /**
     * Cookie列表adapter
     */
    public static class CookieAdapter extends RecyclerView.Adapter<CookieViewHolder> {

        //数据
        private List<String> mCookieList;

        public CookieAdapter(List<String> cookieList) {
            mCookieList = cookieList;
        }

        @Override
        public CookieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CookieViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.knb_item_cookie,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(CookieViewHolder holder, int position) {
            holder.mCookieTxt.setText(mCookieList.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so onBindViewHolder is never reached for it.
            return mCookieList == null ? 0 : mCookieList.size();
        }

    }


}
