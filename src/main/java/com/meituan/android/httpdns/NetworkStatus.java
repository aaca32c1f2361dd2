package com.meituan.android.httpdns;

/**
 * The kind of network the device is on, as HttpDNS tells network changes apart.
 */
public enum NetworkStatus {
    /**
     * No network, which is also the state before any change is seen.
     */
    NONE,
    WIFI,
    MOBILE
}
