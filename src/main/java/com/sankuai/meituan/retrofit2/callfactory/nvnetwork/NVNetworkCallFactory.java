/*
 * Adapts an NVNetworkService to CallFactory. fromService rejects a null service before storing it,
 * and get wraps each request in a new NVNetworkCall that shares that one service. A factory made
 * with the constructor instead leaves the field null until it is assigned.
 */
package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import com.dianping.nvnetwork.NVNetworkService;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.CallFactory;

/**
 * 表示NVNetwork类{@link NVNetworkService}的调用适配器。
 */
public final class NVNetworkCallFactory implements CallFactory {


    public NVNetworkService nvNetworkService;

    public static NVNetworkCallFactory fromService(NVNetworkService service) {
        NVNetworkCallFactory nvNetworkCallFactory = new NVNetworkCallFactory();
        if (service == null) {
            throw new NullPointerException("NVNetworkService == null");
        }
        nvNetworkCallFactory.nvNetworkService = service;
        return nvNetworkCallFactory;
    }

    @Override
    public final RawCall get(Request request) {
        return new NVNetworkCall(nvNetworkService, request);
    }
}
