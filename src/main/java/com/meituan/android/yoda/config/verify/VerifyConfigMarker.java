/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.meituan.android.yoda.config.verify;

public interface VerifyConfigMarker {
}
