package com.meituan.android.common.sniffer.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * One anomaly report as the report task builds it and the dispatcher sends it.
 */
public final class Message {
    /**
     * Sent as the "wrong" extra, next to traceTime.
     */
    public boolean wrong;
    public long traceTime;
    public String business;
    public String pageName;
    public String module;
    public String type;
    public String describe;
    /**
     * Serialized with the plain Gson as the report's log text. Null gives an empty log.
     */
    public HashMap<String, Object> exts;
    public long weight;
    /**
     * Copied into the extras first, so weight, wrong and traceTime override same-named entries.
     */
    public Map customFieldMap;

    public void setWrong(boolean wrong) {
        this.wrong = wrong;
    }

    public void setTraceTime(long traceTime) {
        this.traceTime = traceTime;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setExts(HashMap<String, Object> exts) {
        this.exts = exts;
    }

    public void setWeight(long weight) {
        this.weight = weight;
    }

    public void setCustomFieldMap(Map customFieldMap) {
        this.customFieldMap = customFieldMap;
    }
}
