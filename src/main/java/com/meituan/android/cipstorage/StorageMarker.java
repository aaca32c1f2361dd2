/*
 * Empty marker type with no methods of its own.
 */
package com.meituan.android.cipstorage;

public interface StorageMarker {}
