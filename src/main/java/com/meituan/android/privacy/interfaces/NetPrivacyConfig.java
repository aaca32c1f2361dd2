package com.meituan.android.privacy.interfaces;

/**
 * The privacy settings handed to the network stack at start-up.
 */
public final class NetPrivacyConfig {
}
