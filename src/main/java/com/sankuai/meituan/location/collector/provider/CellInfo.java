package com.sankuai.meituan.location.collector.provider;

/**
 * One cell tower in a collected record: its location area code and cell id.
 */
public class CellInfo {
    public long lac;
    public long cid;
}
