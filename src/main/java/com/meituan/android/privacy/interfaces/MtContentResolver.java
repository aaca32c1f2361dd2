package com.meituan.android.privacy.interfaces;

/**
 * @see android.content.ContentResolver
 */
public interface MtContentResolver {
}
