/*
 * Declares an empty interface with no members for implementers to provide.
 */
package com.meituan.android.yoda.monitor;

public interface Monitor {
}
