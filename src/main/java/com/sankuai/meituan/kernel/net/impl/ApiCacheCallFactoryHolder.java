/*
 * Creates, once at class initialization, the OkHttpCallFactory used for api requests: the client
 * from ServerUrls.newClient is copied into a builder, given a disk cache and a traffic
 * interceptor, then rebuilt and wrapped.
 */
package com.sankuai.meituan.kernel.net.impl;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.locate.platform.logs.networktraffic.NetworkTrafficInterceptor;
import com.meituan.android.common.locate.provider.LocationProvider;
import com.meituan.android.common.locate.wifi.ServerUrls;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory;

import java.io.File;

import meituan.okhttp3.Cache;
import meituan.okhttp3.OkHttpClient;

public abstract class ApiCacheCallFactoryHolder {
    public static final OkHttpCallFactory apiCallFactory;

    static {
        OkHttpClient apiClient = ServerUrls.newClient("api");

        // LocationProvider.context is read only here, at class initialization, to locate the cache
        // directory.
        File file = CIPStorageCenter.requestFilePath(LocationProvider.context,
                "mtplatform_base", "responses", StorageType.NEITHER);
        // Throws NullPointerException at this point if newClient returned null.
        apiClient.getClass();
        OkHttpClient.Builder builder = new OkHttpClient.Builder(apiClient);
        // response cache in the "responses" directory
        builder.i = new Cache(file);

        // traffic interceptor goes first in the chain
        builder.e.add(0, new NetworkTrafficInterceptor(2));
        apiCallFactory = OkHttpCallFactory.create(new OkHttpClient(builder));
    }
}
