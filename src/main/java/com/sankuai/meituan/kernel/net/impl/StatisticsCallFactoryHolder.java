/*
 * Holds one OkHttpCallFactory, created at class initialization, over the client
 * ServerUrls.newClient returns for the statistics key.
 */
package com.sankuai.meituan.kernel.net.impl;

import com.meituan.android.common.locate.wifi.ServerUrls;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory;

public abstract class StatisticsCallFactoryHolder {
    public static final OkHttpCallFactory statisticsCallFactory = OkHttpCallFactory.create(ServerUrls.newClient("statistics"));
}
