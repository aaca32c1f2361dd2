package com.dianping.nvlbservice;

import android.content.Context;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Asks the load balancer (url) which servers to use, trying its executors in turn until one
 * answers well (the check is TaskRunnable kind 9). checking is set while a check runs; a check
 * waits until lastCheckTime when that lies ahead; the listeners hear when it has finished.
 */
public final class LBManagerService {
    public final Context context;
    public final String url;
    public final List<SyncExecutor> executors = new ArrayList<>();
    public final ArrayList<LBListener> listeners = new ArrayList<>();
    /**
     * Set while a check runs; an AtomicBoolean lets one caller claim it atomically.
     */
    public final AtomicBoolean checking = new AtomicBoolean();
    public volatile long lastCheckTime;
    public LBMonitorService monitorService;

    public LBManagerService(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public Request buildRequest() {
        // Null when no url is set, so callers must allow for having no request.
        return url == null ? null : new Request.Builder().url(url).method("GET").build();
    }

    /** An answer counts when the balancer answered 200 with a body. */
    public boolean isValidResponse(Response response) {
        // Both 200 with an empty body and any other status with a body fail.
        return response.statusCode() == 200 && response.result() != null && response.result().length > 0;
    }
}
