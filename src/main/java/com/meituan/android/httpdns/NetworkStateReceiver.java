package com.meituan.android.httpdns;

/**
 * HttpDNS's view of the network: the kind of network last seen and whether it was connected
 * (ActionTask kind 17 hands each change in).
 */
public final class NetworkStateReceiver {
    /**
     * The status is NONE until the first change is handed in, and connected starts false.
     */
    public volatile NetworkStatus status = NetworkStatus.NONE;
    public volatile boolean connected;

    public void notifyNetworkStateChanged(NetworkStatus status, boolean connected) {
        this.status = status;
        this.connected = connected;
    }
}
