package com.dianping.nvnetwork.httpdns;

import android.view.ContentInfo;

/** Holds the platform ContentInfo that a ContentInfoCompat wraps on API 31 and later. */
public final class ContentInfoHolder {
    public final ContentInfo info;

    public ContentInfoHolder(ContentInfo info) {
        this.info = info;
    }

    @Override
    public String toString() {
        // Prints as ContentInfoCompat{...}, with the platform object's own text inside.
        return "ContentInfoCompat{" + info + "}";
    }
}
