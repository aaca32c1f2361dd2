package com.meituan.met.mercury.load.repository;

import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.LoadCallback;

/** A load request of one business: where to look (strategy), its parameters and its callback. */
public class BaseLoadRequest {
    private final String business;
    private final DDLoadStrategy strategy;
    private final DDLoadParams params;
    private final LoadCallback loadCallback;

    /**
     * With strategy, params and callback all null, ResourceLoadTask skips the params listener.
     * Because the strategy is not NET_FIRST, it never starts the preset fallback.
     */
    public BaseLoadRequest(String business) {
        this(business, null, null, null);
    }

    public BaseLoadRequest(String business, DDLoadStrategy strategy, DDLoadParams params, LoadCallback loadCallback) {
        this.business = business;
        this.strategy = strategy;
        this.params = params;
        this.loadCallback = loadCallback;
    }

    public String getBusiness() {
        return business;
    }

    public DDLoadStrategy getStrategy() {
        return strategy;
    }

    /**
     * May be null, and ResourceLoadTask checks for that before use.
     */
    public DDLoadParams getParams() {
        return params;
    }

    /**
     * May be null. ResourceLoadTask then skips onSuccess.
     */
    public LoadCallback getLoadCallback() {
        return loadCallback;
    }
}
