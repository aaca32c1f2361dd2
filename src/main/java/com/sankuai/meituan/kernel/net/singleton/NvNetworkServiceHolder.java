/*
 * Assembles the shared NVDefaultNetworkService once, on first access of nvNetworkService, by
 * adding rx interceptors to one builder in a fixed order. Several interceptors are set up through
 * public fields before they are added. The resource filter reads its settings through an m1 built
 * from the storage center. The simulated timeout reads CIPStorage first and falls back to m1.k.
 * Both are registered as change listeners so that later edits reach them.
 */
package com.sankuai.meituan.kernel.net.singleton;

import android.app.Application;

import com.dianping.nvnetwork.F;
import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.kitefly.KiteflyUtils;
import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.NVCandyInterceptor;
import com.meituan.android.common.unionid.oneid.appid.AppIdResult;
import com.sankuai.meituan.kernel.net.nvnetwork.ApplicationRxInterceptor;
import com.sankuai.meituan.kernel.net.nvnetwork.ExecTimeInterceptor;
import com.sankuai.meituan.kernel.net.nvnetwork.KiteflyInterceptor;
import com.sankuai.meituan.kernel.net.nvnetwork.MonitorRxInterceptor;
import com.sankuai.meituan.kernel.net.nvnetwork.PrivacyRxInterceptor;
import com.sankuai.meituan.kernel.net.nvnetwork.ProxyRxInterceptor;
import com.sankuai.meituan.kernel.net.nvnetwork.RequestRewriteInterceptor;
import com.sankuai.meituan.kernel.net.nvnetwork.ResourceFilterInterceptor;
import com.sankuai.meituan.kernel.net.nvnetwork.SimulateTimeoutRxInterceptor;
import com.sankuai.meituan.kernel.net.nvnetwork.UserAgentRxInterceptor;
import com.xiaomi.push.m1;

/**
 * Singleton holder of NVNetworkService.
 */
public abstract class NvNetworkServiceHolder {
    public static final NVDefaultNetworkService nvNetworkService;

    static {
        Application application = KiteflyUtils.application;
        NVDefaultNetworkService.Builder builder = new NVDefaultNetworkService.Builder(application)
                .addRxInterceptor(new RequestRewriteInterceptor())
                .addRxInterceptor(new F("nvnetwork"));

        KiteflyInterceptor kiteflyInterceptor = new KiteflyInterceptor();
        KiteflyUtils.ensureInitialized();
        builder = builder.addRxInterceptor(kiteflyInterceptor);

        ApplicationRxInterceptor applicationInterceptor = new ApplicationRxInterceptor();
        applicationInterceptor.application = application;
        // ExecTimeInterceptor(0) is added here, early on, and ExecTimeInterceptor(1) is the last
        // one added, so the two sit at either end of everything added between them.
        builder = builder.addRxInterceptor(applicationInterceptor)
                .addRxInterceptor(new ExecTimeInterceptor(0))
                .addRxInterceptor(new MonitorRxInterceptor(RuntimeHolder.runtime, KiteflyUtils.getNetConfig()));

        ProxyRxInterceptor proxyInterceptor = new ProxyRxInterceptor();
        proxyInterceptor.proxy = null;
        builder = builder.addRxInterceptor(proxyInterceptor);

        UserAgentRxInterceptor userAgentInterceptor = new UserAgentRxInterceptor();
        userAgentInterceptor.userAgent = "";
        builder = builder.addRxInterceptor(userAgentInterceptor)
                .addRxInterceptor(new PrivacyRxInterceptor());

        F candyInterceptor = new F(1);
        candyInterceptor.b = new NVCandyInterceptor(application);
        builder = builder.addRxInterceptor(candyInterceptor);

        // 资源过滤，配置来自 CIPStorage
        ResourceFilterInterceptor resourceFilter = new ResourceFilterInterceptor();
        // Starting values, overwritten below by the stored settings; the defaults passed to
        // filterStorage.d for these keys are the same values.
        resourceFilter.meituanPortmEnabled = false;
        resourceFilter.filterPicRes = true;
        resourceFilter.filterOtherRes = true;
        final String filterPreferencesName = KiteflyUtils.application.getPackageName() + "_preferences";
        final CIPStorageCenter filterCenter = AppIdResult.getStorageCenter(KiteflyUtils.application);
        // Registered before the settings are read, so the filter is already listening while they
        // load.
        filterCenter.registerCIPStorageChangeListener(resourceFilter);
        m1 filterStorage = new m1(filterCenter);
        resourceFilter.meituanPortmEnabled = filterStorage.d("enable_meituan_portm", filterPreferencesName, false);
        resourceFilter.loadConfig(filterStorage, null, filterPreferencesName);
        resourceFilter.filterPicRes = filterStorage.d("enable_filter_pic_res", filterPreferencesName, true);
        resourceFilter.filterOtherRes = filterStorage.d("enable_filter_other_res", filterPreferencesName, true);
        builder = builder.addRxInterceptor(resourceFilter);

        // 模拟超时的
        SimulateTimeoutRxInterceptor simulateTimeout = new SimulateTimeoutRxInterceptor();
        // Same lookup as SimulateTimeoutInterceptor's constructor: each setting comes from
        // CIPStorage when the key exists there, otherwise from m1.k with the package-named
        // preferences, defaulting to off and 0 seconds.
        simulateTimeout.simulateTimeoutEnabled = false;
        simulateTimeout.simulateTimeoutValue = 0;
        final String timeoutPreferencesName = KiteflyUtils.application.getPackageName() + "_preferences";
        final CIPStorageCenter timeoutCenter = AppIdResult.getStorageCenter(KiteflyUtils.application);
        timeoutCenter.registerCIPStorageChangeListener(simulateTimeout);
        final StorageType storageType = StorageType.DEFAULT;
        // Each key is checked on its own, so one setting can come from CIPStorage while the other
        // falls back to m1.k.
        if (timeoutCenter.isExist("enable_simulate_network_timeout", storageType)) {
            simulateTimeout.simulateTimeoutEnabled = timeoutCenter.getBoolean("enable_simulate_network_timeout", false, storageType);
        } else {
            simulateTimeout.simulateTimeoutEnabled = m1.k(timeoutPreferencesName).getBoolean("enable_simulate_network_timeout", false);
        }
        if (timeoutCenter.isExist("simulate_network_timeout_value", storageType)) {
            simulateTimeout.simulateTimeoutValue = timeoutCenter.getInteger("simulate_network_timeout_value", 0, storageType);
        } else {
            simulateTimeout.simulateTimeoutValue = m1.k(timeoutPreferencesName).getInt("simulate_network_timeout_value", 0);
        }

        // SimulateTimeoutRxInterceptor is added after the resource filter and before
        // ExecTimeInterceptor(1); build() yields the shared instance.
        nvNetworkService = builder.addRxInterceptor(simulateTimeout)
                .addRxInterceptor(new ExecTimeInterceptor(1))
                .enableMock(true)                                           // 打开 NVNetwork Mock 能力
                .build();
    }
}
