package com.sankuai.analytics.lite.data;

/**
 * The kinds of analytics event a page reports.
 */
public enum EventType {
    /**
     * Declaration order sets each ordinal, so inserting a constant renumbers every one after it.
     */
    PAGE_VIEW, PAGE_DISAPPEAR, MODEL_VIEW, MODEL_CLICK, MODEL_EDIT, ORDER_SUBMIT, PAY_SUBMIT
}
