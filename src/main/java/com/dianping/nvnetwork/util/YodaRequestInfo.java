package com.dianping.nvnetwork.util;

import java.util.UUID;

/**
 * The request trace of the network stack: each request sent gets a new trace id in its
 * M-SHARK-TRACEID header.
 */
public final class YodaRequestInfo {
    private static final YodaRequestInfo instance = new YodaRequestInfo();
    /** The status a waiting caller reads once its callback has run (the native tools' wait). */
    public volatile int status;
    /** The verification type a yoda request is for (the verify dialog's type). */
    public int type;

    public static YodaRequestInfo getInstance() {
        return instance;
    }

    /** A login request's flow (DelegatingSubscriber's loader) got its result: status 1. */
    public void notifySuccess(Object result) {
        status = 1;
    }

    /** A login request's flow ended without a result: status 2, as a completion. */
    public void notifyError(Throwable error) {
        status = 2;
    }

    public String nextTraceId() {
        // A random UUID without its dashes, which gives 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
