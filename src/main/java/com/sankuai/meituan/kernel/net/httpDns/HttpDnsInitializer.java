/*
 * Wires a DNS service into an OkHttp client builder. It copies a count from the network config
 * into the TypedHolder singleton, sets a static holder on PagerComposables, and builds the service
 * through a HornCache. That HornCache gets an HttpDnsCache as its filter and an
 * OtherLoginCallback, both assigned before create runs.
 */
package com.sankuai.meituan.kernel.net.httpDns;

import android.app.Application;

import com.meituan.android.common.horn.HornCache;
import com.meituan.android.common.kitefly.KiteflyUtils;
import com.meituan.android.common.locate.api.DispatchHolder;
import com.meituan.android.httpdns.HttpDnsService;
import com.meituan.android.httpdns.TypedHolder;
import com.meituan.miscmonitor.PatronsHolder;
import com.meituan.passport.otherlogintype.OtherLoginCallback;
import com.sankuai.meituan.kernel.net.tunnel.PagerComposables;

import meituan.okhttp3.OkHttpClient;

public abstract class HttpDnsInitializer {
    public static final String[] TAGS = {"HttpDns"};

    public static void initHttpDns(OkHttpClient.Builder yVar, Application application) {
        // The count is read from the config on every call, so calling again replaces the earlier
        // value in TypedHolder.
        int count = KiteflyUtils.getNetConfig().getCount();
        TypedHolder.getInstance().count = count;
        PagerComposables.holder = new PatronsHolder(7);
        HttpDnsCache httpDnsCache = new HttpDnsCache();
        HornCache hornCache = new HornCache();
        hornCache.filter = httpDnsCache;
        hornCache.callback = new OtherLoginCallback();
        HttpDnsService service = hornCache.create(application);
        // Nothing is returned; the service reaches callers only through field r of the builder
        // that was passed in.
        yVar.r = new DispatchHolder(8, service);
    }
}
