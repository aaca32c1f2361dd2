package com.meituan.android.common.statistics.pageinfo;

import java.util.HashMap;
import java.util.Map;

/**
 * What is known of one page before its events are written: its cid, its extra labels and the
 * channel its events go to.
 */
public final class PageInfo {
    private String cid;
    private String category;
    /**
     * Never null; labels accumulate, and a later label with the same key replaces the earlier one.
     */
    private final Map<String, Object> valLab = new HashMap<>();

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void addValLab(Map<String, Object> labels) {
        if (labels != null) valLab.putAll(labels);
    }

    public void addValLab(String key, String value) {
        valLab.put(key, value);
    }
}
