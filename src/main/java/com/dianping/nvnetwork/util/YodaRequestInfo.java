package com.dianping.nvnetwork.util;

import java.util.UUID;

/**
 * The request trace of the network stack: each request sent gets a new trace id in its
 * M-SHARK-TRACEID header.
 */
public final class YodaRequestInfo {
    private static final YodaRequestInfo instance = new YodaRequestInfo();

    public static YodaRequestInfo getInstance() {
        return instance;
    }

    public String nextTraceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
