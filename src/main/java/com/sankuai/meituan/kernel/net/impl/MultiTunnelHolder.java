/*
 * Pairs the same api OkHttp factory and NV network factory that FallbackSharkTunnelHolder uses,
 * without switching the tunnel.
 */
package com.sankuai.meituan.kernel.net.impl;

import com.sankuai.meituan.kernel.net.tunnel.MultiTunnelCallFactory;

public abstract class MultiTunnelHolder {
    public static final MultiTunnelCallFactory multiTunnel = MultiTunnelCallFactory.create(ApiCacheCallFactoryHolder.apiCallFactory, NvNetworkCallFactoryHolder.nvCallFactory);
}
