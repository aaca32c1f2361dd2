/*
 * Wraps NvNetworkServiceHolder.nvNetworkService in one NVNetworkCallFactory at class
 * initialization; MultiTunnelHolder and FallbackSharkTunnelHolder both reuse this instance.
 */
package com.sankuai.meituan.kernel.net.impl;

import com.sankuai.meituan.kernel.net.singleton.NvNetworkServiceHolder;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;

public abstract class NvNetworkCallFactoryHolder {
    public static final NVNetworkCallFactory nvCallFactory = NVNetworkCallFactory.fromService(NvNetworkServiceHolder.nvNetworkService);
}
