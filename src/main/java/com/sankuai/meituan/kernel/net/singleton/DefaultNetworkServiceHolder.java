/*
 * Builds one shared NVDefaultNetworkService when defaultService is first accessed, with a
 * RequestRewriteInterceptor, an F built with "defaultnvnetwork", and mocking enabled; none of the
 * other interceptors that NvNetworkServiceHolder adds are used.
 */
package com.sankuai.meituan.kernel.net.singleton;

import com.dianping.nvnetwork.F;
import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.meituan.android.common.kitefly.KiteflyUtils;
import com.sankuai.meituan.kernel.net.nvnetwork.RequestRewriteInterceptor;

/**
 * 默认的网络能力
 */
public abstract class DefaultNetworkServiceHolder {
    public static final NVDefaultNetworkService defaultService = new NVDefaultNetworkService.Builder(KiteflyUtils.application)
            .addRxInterceptor(new RequestRewriteInterceptor())
            .addRxInterceptor(new F("defaultnvnetwork"))
            .enableMock(true)
            .build();
}
