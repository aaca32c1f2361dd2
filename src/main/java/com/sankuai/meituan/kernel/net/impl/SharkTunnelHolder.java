/*
 * Builds the same pair of factories as OkDefaultTunnelHolder, from the "okdefault" client and the
 * default network service, but through its own create calls, then switches the resulting tunnel to
 * the NV network before publishing it.
 */
package com.sankuai.meituan.kernel.net.impl;

import com.dianping.networklog.Logan;
import com.meituan.android.common.locate.wifi.ServerUrls;
import com.sankuai.meituan.kernel.net.singleton.DefaultNetworkServiceHolder;
import com.sankuai.meituan.kernel.net.tunnel.MultiTunnelCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory;

public abstract class SharkTunnelHolder {
    public static final MultiTunnelCallFactory sharkTunnel;

    static {
        OkHttpCallFactory okdefault = OkHttpCallFactory.create(ServerUrls.newClient("okdefault"));
        NVNetworkCallFactory nvnetwork = NVNetworkCallFactory.fromService(DefaultNetworkServiceHolder.defaultService);
        MultiTunnelCallFactory tunnel = MultiTunnelCallFactory.create(okdefault, nvnetwork);
        Logan.w("[MultiTunnelCallFactory] changeTunnel, useShark=" + true, 3);
        // Set before sharkTunnel is assigned, so the published tunnel starts on the NV network.
        tunnel.useNvNetwork = true;
        sharkTunnel = tunnel;
    }
}
