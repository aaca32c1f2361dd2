package com.meituan.android.common.statistics.entity;

/**
 * The kinds of analytics event, with the short name each is reported under (as Channel writes
 * them).
 */
public enum EventName {
    /**
     * EventInfo.fromJson looks names up by these values, so each must stay unique.
     */
    PAGE_VIEW("PV"),
    PAGE_DISAPPEAR("PD"),
    MODEL_VIEW("MV"),
    CLICK("MC"),
    EDIT("ME"),
    ORDER("BO"),
    PAY("BP"),
    SC("SC");

    private final String value;

    EventName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
