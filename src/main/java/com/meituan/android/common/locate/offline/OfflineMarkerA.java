/*
 * Empty marker interface; it declares no methods, fields or constants.
 */
package com.meituan.android.common.locate.offline;

public interface OfflineMarkerA {
}
