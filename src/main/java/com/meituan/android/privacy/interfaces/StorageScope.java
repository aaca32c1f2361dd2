package com.meituan.android.privacy.interfaces;

/**
 * Declares no members, so it serves only as a type tag, like the other privacy markers.
 */
public interface StorageScope {
}
