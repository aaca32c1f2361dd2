package com.dianping.nvlbservice;

import android.content.Context;

import com.dianping.nvnetwork.NVGlobal;

/**
 * Reports the load balancer's checks, made for one app (its union id and app id), through the
 * network stack's monitor service.
 */
public final class LBMonitorService {
    public final Context context;
    public final String unionId;
    public final int appId;
    public final int source;

    public LBMonitorService(Context context, String unionId, int appId, int source) {
        this.context = context;
        this.unionId = unionId;
        this.appId = appId;
        this.source = source;
    }

    /**
     * Passes everything straight to the global monitor; this instance's context, union id, app id
     * and source are not added.
     */
    public void pv4(long time, String command, int network, int tunnel, int code, int requestBytes, int responseBytes,
                    int elapse, String ip, String extend, int sampleRate) {
        NVGlobal.monitorService().pv4(time, command, network, tunnel, code, requestBytes, responseBytes, elapse, ip, extend, sampleRate);
    }
}
