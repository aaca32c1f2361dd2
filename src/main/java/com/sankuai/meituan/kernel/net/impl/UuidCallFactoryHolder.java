/*
 * Holds one OkHttpCallFactory, created at class initialization, over the client
 * ServerUrls.newClient returns for the uuid key.
 */
package com.sankuai.meituan.kernel.net.impl;

import com.meituan.android.common.locate.wifi.ServerUrls;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory;

public abstract class UuidCallFactoryHolder {
    public static final OkHttpCallFactory uuidCallFactory = OkHttpCallFactory.create(ServerUrls.newClient("uuid"));
}
