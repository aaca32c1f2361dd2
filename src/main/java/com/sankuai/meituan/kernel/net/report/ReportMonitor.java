package com.sankuai.meituan.kernel.net.report;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.kitefly.KiteflyUtils;

/**
 * 自定义网络 Monitor，unionid 为空时从网络配置中获取
 */
public final class ReportMonitor extends com.dianping.monitor.impl.b {

    public static final int defaultType = 0;

    public String unionid;

    @Override
    public final String getUnionid() {
        // The cached unionid is refilled from the network config on every call until it is
        // non-empty, and null is returned as an empty string.
        if (TextUtils.isEmpty(unionid)) {
            unionid = KiteflyUtils.getNetConfig().getUnionid();
        }

        if (TextUtils.isEmpty(unionid)) {
            return "";
        }

        return unionid;
    }

    /**
     * The type is passed straight to the parent monitor.
     */
    public ReportMonitor(final Context context, final int type) {
        super(context, type);
    }
}
