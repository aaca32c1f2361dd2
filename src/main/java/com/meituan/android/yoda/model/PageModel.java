package com.meituan.android.yoda.model;

/** The page a verification statistic is written under: its page info key, event id (bid) and page id (cid). */
public final class PageModel {
    /**
     * All three are fixed at construction and any of them may be null, e.g. the bid of a view that
     * is not a button.
     */
    private final String pageInfoKey;
    private final String bid;
    private final String pageCid;

    public PageModel(String pageInfoKey, String bid, String pageCid) {
        this.pageInfoKey = pageInfoKey;
        this.bid = bid;
        this.pageCid = pageCid;
    }

    public String getPageInfoKey() {
        return pageInfoKey;
    }

    public String getBid() {
        return bid;
    }

    public String getPageCid() {
        return pageCid;
    }
}
