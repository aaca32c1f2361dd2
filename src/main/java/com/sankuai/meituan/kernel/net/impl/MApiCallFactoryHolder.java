/*
 * Creates one MApiCallFactory at class initialization, stores in its mApiService field the
 * DefaultMApiService that MApiServiceProvider returns for LocationProvider.context, and publishes
 * it as mapiCallFactory.
 */
package com.sankuai.meituan.kernel.net.impl;

import com.dianping.dataservice.mapi.impl.DefaultMApiService;
import com.meituan.android.common.locate.provider.LocationProvider;
import com.sankuai.meituan.retrofit2.callfactory.mapi.MApiCallFactory;
import com.sankuai.network.MApiServiceProvider;

public abstract class MApiCallFactoryHolder {
    public static final MApiCallFactory mapiCallFactory;

    static {
        DefaultMApiService mApiService = MApiServiceProvider.getInstance(LocationProvider.context).getMApiService();
        MApiCallFactory factory = new MApiCallFactory();
        factory.mApiService = mApiService;
        mapiCallFactory = factory;
    }
}
