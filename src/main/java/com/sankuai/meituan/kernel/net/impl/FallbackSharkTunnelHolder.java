/*
 * Builds a MultiTunnelCallFactory over the api OkHttp factory and the shared NV network factory,
 * both taken from their holders, and switches it to the NV network before publishing it.
 */
package com.sankuai.meituan.kernel.net.impl;

import com.dianping.networklog.Logan;
import com.sankuai.meituan.kernel.net.tunnel.MultiTunnelCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory;

public abstract class FallbackSharkTunnelHolder {
    public static final MultiTunnelCallFactory fallbackSharkTunnel;

    static {
        OkHttpCallFactory okdefault = ApiCacheCallFactoryHolder.apiCallFactory;
        NVNetworkCallFactory nvnetwork = NvNetworkCallFactoryHolder.nvCallFactory;
        MultiTunnelCallFactory tunnel = MultiTunnelCallFactory.create(okdefault, nvnetwork);
        Logan.w("[MultiTunnelCallFactory] changeTunnel, useShark=" + true, 3);
        // Set before the field is assigned, so no reader sees the tunnel unswitched.
        tunnel.useNvNetwork = true;
        fallbackSharkTunnel = tunnel;
    }
}
