package com.meituan.met.mercury.load.repository;

import com.meituan.met.mercury.load.core.DDLoadParams;
import com.meituan.met.mercury.load.core.DDLoadStrategy;
import com.meituan.met.mercury.load.core.LoadCallback;

/** A request for one named resource of a business, in one version. */
public class FetchResourceRequest extends BaseLoadRequest {
    private final String resourceName;
    private final String resourceVersion;

    /**
     * Name and version go straight into the fetch call. The name also labels the failure sent for
     * an invalid response.
     */
    public FetchResourceRequest(String business, String resourceName, String resourceVersion, DDLoadStrategy strategy,
                                DDLoadParams params, LoadCallback callback) {
        super(business, strategy, params, callback);
        this.resourceName = resourceName;
        this.resourceVersion = resourceVersion;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getResourceVersion() {
        return resourceVersion;
    }
}
