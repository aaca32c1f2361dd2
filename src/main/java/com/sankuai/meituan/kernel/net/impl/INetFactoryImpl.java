package com.sankuai.meituan.kernel.net.impl;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dianping.nvnetwork.NVGlobal;
import com.meituan.android.common.kitefly.KiteflyUtils;
import com.meituan.android.common.locate.util.NetInitConfig;
import com.sankuai.meituan.kernel.net.INetFactory;
import com.sankuai.meituan.kernel.net.NetBase;
import com.sankuai.meituan.kernel.net.NetBaseExtension;
import com.sankuai.meituan.kernel.net.singleton.DefaultNetworkServiceHolder;
import com.sankuai.meituan.kernel.net.singleton.DefaultOkHttpClientHolder;
import com.sankuai.meituan.kernel.net.singleton.OkHttpClientHolder;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.CallFactory;

/**
 * The app's network factory: initialize hands the start-up config to the network stack once;
 * getCallFactory hands out the kernel's holders by the names their chains report under ("oknv":
 * the okhttp and nvnetwork pair).
 */
public class INetFactoryImpl implements INetFactory {
    /** The tags that network logs are written under. */
    public static final String[] loganTags = {"network"};

    /**
     * Volatile, so a read outside the lock sees a finished initialize.
     */
    public volatile boolean initialized;
    public NetInitConfig config;

    public synchronized void initialize(NetInitConfig config) {
        // Later calls are ignored even with a different config; the first call wins.
        if (initialized) {
            return;
        }
        this.config = config;
        Context context = config.context;
        String versionName = null;
        try {
            // A missing package leaves versionName null, and it is passed on as null.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        KiteflyUtils.application = (Application) context.getApplicationContext();
        KiteflyUtils.netConfig = config;
        // The application context is stored, so no activity is held by a static.
        com.meituan.android.common.locate.provider.LocationProvider.context = context.getApplicationContext();
        // The union id the stack reports and logs in with: the one kept on the device, else the device's one id.
        NVGlobal.init(context, 0, 0, versionName, () -> {
            String unionId = com.meituan.android.common.locate.provider.LocationProvider.getUnionId(context, null);
            // Only an empty union id falls back to the local one id.
            return unionId.isEmpty() ? com.meituan.android.common.unionid.oneid.OneIdHandler.getInstance(context).getLocalOneId() : unionId;
        });
        // Set last, so an exception above leaves it false and a later call runs again.
        initialized = true;
    }

    @Override
    public CallFactory getCallFactory(String name) {
        // Names are matched exactly and with case; an unknown name gives null.
        switch (name) {
            // The okhttp cases wrap the shared client in a new factory on each call; nvnetwork and
            // oknv return one held instance.
            case "okhttp": return OkHttpCallFactory.create(OkHttpClientHolder.client);
            case "defaultokhttp": return OkHttpCallFactory.create(DefaultOkHttpClientHolder.client);
            case "nvnetwork": return NvNetworkCallFactoryHolder.nvCallFactory;
            case "defaultnvnetwork": return NVNetworkCallFactory.fromService(DefaultNetworkServiceHolder.defaultService);
            case "oknv": return MultiTunnelHolder.multiTunnel;
            default: return null;
        }
    }

    @Override
    public OkHttpCallFactory createOkHttpCallFactory(NetBaseExtension netBaseExtension) {
        // The cast holds because "okhttp" always yields an OkHttpCallFactory; the extension is not
        // used.
        return (OkHttpCallFactory) getCallFactory("okhttp");
    }

    @Override
    public CallFactory createCallFactory(NetBase netBase) {
        // netBase is ignored, so every caller gets the same okhttp and nvnetwork pair.
        return getCallFactory("oknv");
    }
}
