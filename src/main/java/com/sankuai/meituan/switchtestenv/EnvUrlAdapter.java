/*
 * Lists the URL entries of one environment, reading them live from the owning EnvUrlFragment's
 * filteredUrls, so a filter change needs only notifyDataSetChanged. Each row shows the module name
 * with its effective URL, then the environment's and production's HTTP and HTTPS URLs. Each of
 * those four is labelled with the environment or production name plus a colon. The effective URL
 * has its own click listener, while the four reference URLs share a single listener built for that
 * entry. A null list gives zero rows.
 */
package com.sankuai.meituan.switchtestenv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sankuai.gn.android.intermedia.LayoutRes;
import com.sankuai.gn.android.intermedia.ResourceIds;

/**
 * 展示 URL 列表的 adapter
 */
public final class EnvUrlAdapter extends BaseAdapter {

    /**
     * Owner fragment whose filteredUrls field is the data source for every method here.
     */
    public final EnvUrlFragment owner;

    public EnvUrlAdapter(EnvUrlFragment owner) {
        this.owner = owner;
    }

    public final int getCount() {
        // filteredUrls is taken from TestEnvManager.currentUrls, which can be null, so a null list
        // is treated as an empty list.
        if (this.owner.filteredUrls == null) {
            return 0;
        }
        return this.owner.filteredUrls.size();
    }

    public final Object getItem(int i) {
        if (this.owner.filteredUrls == null) {
            return "";
        }
        // Items are cast to EnvUrlInfo, and the module name is returned instead of the entry
        // itself.
        return ((EnvUrlInfo) this.owner.filteredUrls.get(i)).moduleName;
    }

    /**
     * Every row reports id 0, so rows are distinguished only by position.
     */
    public final long getItemId(int i) {
        return 0;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {
            // A recycled row is reused when supplied; otherwise the URL row layout is inflated.
            view = LayoutInflater.from(viewgroup.getContext()).inflate(LayoutRes.listitem_devmode_testenvurl, viewgroup, false);
        }
        EnvUrlInfo item;
        if (this.owner.filteredUrls != null) {
            item = (EnvUrlInfo) this.owner.filteredUrls.get(i);
        } else {
            item = null;
        }
        // Recycled views keep their old text, so when there is no entry, the else branch resets
        // all ten text fields to empty.
        if (item != null) {
            ((TextView) view.findViewById(ResourceIds.modulename)).setText((new StringBuilder()).append(item.moduleName).append(":").toString());
            TextView editUrl = (TextView) view.findViewById(ResourceIds.editurl);
            editUrl.setText(item.effectUrl);
            // The edit listener receives this adapter, the entry and the very field it is attached
            // to, so it can act on the shown effective URL.
            editUrl.setOnClickListener(new com.meituan.android.yoda.fragment.EditUrlClickListener(this, item, editUrl, 3));
            // This single listener instance is shared by all four reference URL fields in the row.
            View.OnClickListener urlClickListener = new com.meituan.passport.ReferenceUrlClickListener(item, editUrl, 4);
            ((TextView) view.findViewById(ResourceIds.env_http_name)).setText((new StringBuilder()).append(item.envName).append(":").toString());
            TextView urlRef = (TextView) view.findViewById(ResourceIds.env_http_url);
            urlRef.setOnClickListener(urlClickListener);
            urlRef.setText(item.envHttpUrl);
            ((TextView) view.findViewById(ResourceIds.env_https_name)).setText((new StringBuilder()).append(item.envName).append(":").toString());
            // urlRef is reassigned to each remaining URL field in turn, and every field gets the
            // same shared listener.
            urlRef = (TextView) view.findViewById(ResourceIds.env_https_url);
            urlRef.setOnClickListener(urlClickListener);
            urlRef.setText(item.envHttpsUrl);
            ((TextView) view.findViewById(ResourceIds.prod_http_name)).setText((new StringBuilder()).append(item.prodName).append(":").toString());
            urlRef = (TextView) view.findViewById(ResourceIds.prod_http_url);
            urlRef.setOnClickListener(urlClickListener);
            urlRef.setText(item.prodHttpUrl);
            ((TextView) view.findViewById(ResourceIds.prod_https_name)).setText((new StringBuilder()).append(item.prodName).append(":").toString());
            urlRef = (TextView) view.findViewById(ResourceIds.prod_https_url);
            urlRef.setOnClickListener(urlClickListener);
            urlRef.setText(item.prodHttpsUrl);
        } else {
            ((TextView) view.findViewById(ResourceIds.modulename)).setText("");
            ((TextView) view.findViewById(ResourceIds.editurl)).setText("");
            ((TextView) view.findViewById(ResourceIds.env_http_name)).setText("");
            ((TextView) view.findViewById(ResourceIds.env_http_url)).setText("");
            ((TextView) view.findViewById(ResourceIds.env_https_name)).setText("");
            ((TextView) view.findViewById(ResourceIds.env_https_url)).setText("");
            ((TextView) view.findViewById(ResourceIds.prod_http_name)).setText("");
            ((TextView) view.findViewById(ResourceIds.prod_http_url)).setText("");
            ((TextView) view.findViewById(ResourceIds.prod_https_name)).setText("");
            ((TextView) view.findViewById(ResourceIds.prod_https_url)).setText("");
        }
        return view;
    }
}
