/*
 * Pairs an OkHttp factory over the "okdefault" client with an NV network factory over
 * DefaultNetworkServiceHolder.defaultService, built once at class initialization; unlike
 * SharkTunnelHolder, it leaves the tunnel's useNvNetwork setting as create returns it.
 */
package com.sankuai.meituan.kernel.net.impl;

import com.meituan.android.common.locate.wifi.ServerUrls;
import com.sankuai.meituan.kernel.net.singleton.DefaultNetworkServiceHolder;
import com.sankuai.meituan.kernel.net.tunnel.MultiTunnelCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory;

public abstract class OkDefaultTunnelHolder {
    public static final MultiTunnelCallFactory okDefaultTunnel
            = MultiTunnelCallFactory.create(OkHttpCallFactory.create(ServerUrls.newClient("okdefault")),
            NVNetworkCallFactory.fromService(DefaultNetworkServiceHolder.defaultService));
}
