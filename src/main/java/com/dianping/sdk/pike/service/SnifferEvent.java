package com.dianping.sdk.pike.service;

/**
 * An event for the sniffer report: the module it comes from and what kind of event it is.
 */
public class SnifferEvent {
    /**
     * Both fields are fixed at construction and may be null.
     */
    public final String module;
    public final String type;

    public SnifferEvent(String module, String type) {
        this.module = module;
        this.type = type;
    }
}
