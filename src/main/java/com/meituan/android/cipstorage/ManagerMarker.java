package com.meituan.android.cipstorage;

/**
 * storage module的标记
 */
public interface ManagerMarker {}
