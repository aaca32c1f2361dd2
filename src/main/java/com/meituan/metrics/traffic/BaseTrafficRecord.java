/*
 * Abstract base type with no state and only an empty public constructor.
 */
package com.meituan.metrics.traffic;

public abstract class BaseTrafficRecord {

    public BaseTrafficRecord() {

    }

}
