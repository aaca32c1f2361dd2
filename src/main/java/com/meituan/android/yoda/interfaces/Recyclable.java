package com.meituan.android.yoda.interfaces;

/**
 * A pooled behaviour entry: recycle clears it and gives it back to its pool.
 */
public interface Recyclable {
    /**
     * After recycle the entry belongs to its pool again, and its fields are reset.
     */
    void recycle();
}
