package com.dianping.sdk.pike.service;

import android.content.Context;

import com.meituan.android.common.locate.util.PikeOptions;

/**
 * The process's pike delegate (instance): it owns the client that the services' listeners share
 * (PikeStateTask) and starts it.
 */
public class PikeDelegate {
    /**
     * Volatile, so a delegate set on one thread is seen whole by readers on others.
     */
    public static volatile PikeDelegate instance;

    public final int kind;
    public final PikeClient client;

    public PikeDelegate(Context context, int kind) {
        this.kind = kind;
        // The client is built and started in the constructor, so creating a delegate starts it at
        // once.
        this.client = new PikeClient(context, new PikeOptions());
        client.start();
    }
}
