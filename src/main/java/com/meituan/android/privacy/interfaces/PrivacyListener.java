package com.meituan.android.privacy.interfaces;

/**
 * Marks a component the privacy layer may hand its state changes to; it asks nothing of it.
 */
public interface PrivacyListener {
}
