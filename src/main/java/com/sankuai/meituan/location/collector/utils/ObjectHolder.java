/*
 * Mutable single-slot container for any object, null until assigned.
 */
package com.sankuai.meituan.location.collector.utils;

public final class ObjectHolder {
    public Object value;
}
