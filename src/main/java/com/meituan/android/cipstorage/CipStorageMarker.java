/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.meituan.android.cipstorage;

public interface CipStorageMarker {
}
