/*
 * A monitor service that gets its union id lazily from the network config and can report DNS
 * lookups through the inherited pv4.
 */
package com.sankuai.meituan.kernel.net.report;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.kitefly.KiteflyUtils;

/**
 * 自定义网络 Monitor，unionid 为空时从网络配置中获取
 */
public final class ReportMonitor extends com.dianping.monitor.impl.BaseMonitorService {

    public static final int defaultType = 0;

    public String unionid;

    @Override
    public final String getUnionid() {
        // Caches the first non-empty id; while the config has none, an empty string is returned
        // and the lookup is retried on the next call.
        if (TextUtils.isEmpty(unionid)) {
            unionid = KiteflyUtils.getNetConfig().getUnionid();
        }

        if (TextUtils.isEmpty(unionid)) {
            return "";
        }

        return unionid;
    }

    public ReportMonitor(final Context context, final int type) {
        super(context, type);
    }

    /** Reports the addresses that a host resolved to (none when it did not resolve). */
    public void uploadDNS(String host, java.util.List<String> addresses) {
        // A null list reports -1 with no addresses; a list such as [x, y] reports 200 with "x,y",
        // and an empty list reports 200 with "".
        pv4(System.currentTimeMillis(), "dns", 0, 0, addresses == null ? -1 : 200, 0, 0, 0,
                addresses == null ? "" : String.join(",", addresses), host);
    }
}
