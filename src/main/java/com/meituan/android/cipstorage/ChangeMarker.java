package com.meituan.android.cipstorage;

/**
 * 标记接口
 */
public interface ChangeMarker {
}
