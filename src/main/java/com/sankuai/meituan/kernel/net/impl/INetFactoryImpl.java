package com.sankuai.meituan.kernel.net.impl;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.common.kitefly.KiteflyUtils;
import com.meituan.android.common.locate.util.NetInitConfig;

/**
 * The app's network factory: initialize hands the start-up config to the network stack once.
 */
public class INetFactoryImpl {
    /** The tags that network logs are written under. */
    public static final String[] loganTags = {"network"};

    public volatile boolean initialized;
    public NetInitConfig config;

    public synchronized void initialize(NetInitConfig config) {
        if (initialized) {
            return;
        }
        this.config = config;
        Context context = config.context;
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        KiteflyUtils.application = (Application) context.getApplicationContext();
        KiteflyUtils.netConfig = config;
        com.meituan.android.common.locate.provider.LocationProvider.context = context.getApplicationContext();
        // The union id the stack reports and logs in with: the one kept on the device, else the device's one id.
        NVGlobal.init(context, 0, 0, versionName, () -> {
            String unionId = com.meituan.android.common.locate.provider.LocationProvider.getUnionId(context, null);
            return unionId.isEmpty() ? com.meituan.android.common.unionid.oneid.OneIdHandler.getInstance(context).getLocalOneId() : unionId;
        });
        initialized = true;
    }
}
