package com.sankuai.meituan.location.collector.utils;

/**
 * A reference to the last-record holder a filter uses.
 */
public class LastDataHolderRef {
    /**
     * Starts null until a holder is assigned.
     */
    public LastDataHolder holder;
}
