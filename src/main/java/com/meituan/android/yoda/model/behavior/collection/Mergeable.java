/*
 * Marker with no methods; merging queues require entries to implement it.
 */
package com.meituan.android.yoda.model.behavior.collection;

public interface Mergeable {
}
