/*
 * Keeps one shared map from string keys to PageInfo records, reached through getInstance. setCid
 * files its record under the page url, while the val-lab and channel setters file theirs under the
 * cid. getCid reads a record by page url and leaves it in place; queryCache removes and returns
 * it.
 */
package com.meituan.android.common.statistics.pageinfo;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PageInfoCache {

    /**
     * This put drops entries with an empty or null key or a null value and returns null, so such
     * records are never stored.
     */
    private final Map<String, PageInfo> mPageInfoCacheMap = new ConcurrentHashMap<String, PageInfo>() {
        @Override
        public PageInfo put(String key, PageInfo pageInfo) {
            if (!TextUtils.isEmpty(key) && pageInfo != null) {
                return super.put(key, pageInfo);
            }
            return null;
        }
    };

    private PageInfoCache() {
    }

    public static PageInfoCache getInstance() {
        // INSTANCE is built when Holder is first initialized, which happens on the first call
        // here.
        return Holder.INSTANCE;
    }


    /**
     * Gets or creates the record for a key; for an empty key the new record is returned but not
     * kept, so updates to it are lost. A null key throws, as ConcurrentHashMap rejects null
     * lookups.
     */
    private PageInfo getPageInfo(String cid) {
        PageInfo pageInfo = mPageInfoCacheMap.get(cid);
        if (pageInfo == null) {
            pageInfo = new PageInfo();
            mPageInfoCacheMap.put(cid, pageInfo);
        }
        return pageInfo;
    }

    /**
     * Looks up by the page url that setCid files the cid under.
     */
    public String getCid(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return null;
        }
        PageInfo pageInfo = mPageInfoCacheMap.get(pageUrl);
        if (pageInfo != null) {
            return pageInfo.getCid();
        }
        return null;
    }

    public void setCid(String cid, String pageUrl) {
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        PageInfo pageInfo = getPageInfo(pageUrl);
        // The cid is filed under its page url.
        pageInfo.setCid(cid);
    }

    public void setValLab(String cid, Map<String, Object> valLab) {
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        PageInfo pageInfo = getPageInfo(cid);
        pageInfo.addValLab(valLab);
    }

    public void setValLab(String cid, String key, String value) {
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        PageInfo pageInfo = getPageInfo(cid);
        pageInfo.addValLab(key, value);
    }

    public void setDefaultChannelName(String cid, String defaultChannelName) {
        //store default channelName to category
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        PageInfo pageInfo = getPageInfo(cid);
        pageInfo.setCategory(defaultChannelName);
    }

    public PageInfo queryCache(String pageUrl) {
        // Because the entry is removed, a second call for the same url returns null until a setter
        // files it again.
        return pageUrl != null ? mPageInfoCacheMap.remove(pageUrl) : null;
    }

    public static class Holder {
        private static final PageInfoCache INSTANCE = new PageInfoCache();

        private Holder() {
        }
    }
}
