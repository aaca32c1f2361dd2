/*
 * Supplies a boxed Double on demand; the boxed return type lets an implementation return null.
 */
package com.meituan.android.common.kitefly;

public interface DoubleProvider {

    Double getValue();

}
