/*
 * Sets up the verification SDK once. The first call stores the application context. Then, holding
 * the default network client's lock, it binds that client to the shared Retrofit service,
 * registers a fragment request holder with the plugin manager and installs a cached thread pool as
 * the static network executor. An atomic flag makes later calls return at once. The client's own
 * running flag lets the binding happen only when that flag is false, and it sets the flag to true.
 */
package com.meituan.android.yoda;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.meituan.android.yoda.network.FragmentRequestHolder;
import com.meituan.android.yoda.network.NetworkClient;
import com.meituan.android.yoda.network.NetworkClients;
import com.meituan.android.yoda.network.RequestParams;
import com.meituan.android.yoda.network.retrofit.YodaRetrofit;
import com.meituan.android.yoda.network.retrofit.YodaRetrofitHolder;
import com.meituan.android.yoda.plugins.PluginManager;
import com.meituan.android.yoda.util.ResourceUtils;
import com.sankuai.android.jarvis.Jarvis;
import com.xiaomi.push.x0;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 初始化风控Sdk
 */
public abstract class YodaInitializer {

    /**
     * Set to true by the first init call; nothing here sets it back to false.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void init(FragmentActivity activity) {
        if (!initialized.get()) {
            initialized.compareAndSet(false, true);
            Context previousContext = ResourceUtils.appContext;
            ResourceUtils.appContext = activity.getApplicationContext();
            // static reads below load the network classes before use
            String requestValue = RequestParams.feVersion;
            x0 previousExecutor = NetworkClient.executor;
            NetworkClient networkClient = NetworkClients.defaultClient;
            synchronized (networkClient) {
                if (networkClient.running.compareAndSet(false, true)) {
                    YodaRetrofit retrofit = YodaRetrofitHolder.instance;
                    Context applicationContext = activity.getApplicationContext();
                    // The shared Retrofit is set up with the application context only while its
                    // service is still null, so a service created earlier is reused.
                    if (retrofit.service == null) {
                        retrofit.init(applicationContext);
                    }
                    networkClient.retrofitService = retrofit.service;
                    PluginManager pluginManager = PluginManager.instance;
                    FragmentRequestHolder requestHolder = new FragmentRequestHolder(networkClient, activity);
                    pluginManager.callbacks.add(requestHolder);
                    x0 executorHolder = new x0();
                    // The cached pool is put into the holder's field before the holder replaces
                    // the static executor on NetworkClient.
                    executorHolder.a = Jarvis.newCachedThreadPool("yoda-async-factory");
                    NetworkClient.executor = executorHolder;
                }
                Objects.toString(networkClient.retrofitService);
            }
            activity.getApplicationContext();
        }
    }

}
