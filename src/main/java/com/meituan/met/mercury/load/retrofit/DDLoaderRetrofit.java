/*
 * Builds one shared Retrofit service for the bundle-config server and sends bundle requests
 * through it. The constructor settles AppConfig.callFactory under a lock and hands it to Retrofit,
 * and getInstance keeps a single lazily built object. requestBundle gathers app, user and bundle
 * fields into a map and picks the host from a system property or the loader's test flag. It
 * records a trace of the url and body, then returns an unsent Call.
 */
package com.meituan.met.mercury.load.retrofit;

import com.meituan.met.mercury.load.core.DDLoaderManager;
import com.meituan.metrics.TraceRecord;
import com.sankuai.meituan.kernel.net.tunnel.PagerComposables;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import meituan.okhttp3.OkHttpClient;

public final class DDLoaderRetrofit {

    public static volatile DDLoaderRetrofit instance = null;

    public final DDLoaderRetrofitService service;

    public DDLoaderRetrofit() {

        Retrofit.Builder builder = new Retrofit.Builder();

        // The base url is only a default, because requestBundle passes a full url through @Url and
        // that url decides the host.
        builder.baseUrl("https://dd.service.example/").addConverterFactory(com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory.create());

        // Shared call factory: taken from the environment, else a client with 60s timeouts
        if (AppConfig.callFactory == null) {
            // Checked again under the class lock so that two threads building the service at the
            // same time create only one factory, which later instances then reuse.
            synchronized (AppConfig.class) {
                if (AppConfig.callFactory == null && AppConfig.environment != null) {
                    // The environment may be null here, as requestBundle also allows.
                    AppConfig.callFactory = AppConfig.environment.getCallFactory();
                }
                // Reached when there is no environment or when the environment returned no
                // factory.
                if (AppConfig.callFactory == null) {
                    OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();
                    okhttpBuilder.b(60L, TimeUnit.SECONDS);
                    okhttpBuilder.d(60L, TimeUnit.SECONDS);
                    AppConfig.callFactory = OkHttpCallFactory.create(new OkHttpClient(okhttpBuilder));
                }
            }
        }
        // The service uses whichever factory is now stored in AppConfig, so every instance shares
        // it.
        service = builder.callFactory(AppConfig.callFactory).build().create(DDLoaderRetrofitService.class);
    }

    public static DDLoaderRetrofit getInstance() {

        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the inner check stops a second construction.
        if (instance == null) {

            synchronized (DDLoaderRetrofit.class) {

                if (instance == null) {

                    instance = new DDLoaderRetrofit();
                }
            }
        }
        return instance;
    }

    public final Call requestBundle(final String tag, String bundleName, String bundleVersion, ArrayList localBundleList) {
        HashMap<String, Object> body = new HashMap<>();

        body.put("appVersion", AppConfig.appVersion);
        body.put("appVersionName", AppConfig.appVersionName);
        body.put("applicationId", AppConfig.applicationId);
        // A null environment leaves userId, UUID and channel as null entries in the map instead of
        // throwing.
        body.put("userId", AppConfig.environment == null? null : AppConfig.environment.getUserId());
        body.put("UUID", AppConfig.environment == null? null : AppConfig.environment.getUuid());
        body.put("channel", AppConfig.environment == null? null : AppConfig.environment.getChannel());
        body.put("platform", "Android");
        body.put("sdkVersion", "1.2.15");

        body.put("bundleName", bundleName);
        body.put("bundleVersion", bundleVersion);

        // The list is put in as given, and the Gson converter serializes it as the body's
        // localBundles value.
        body.put("localBundles", localBundleList);


        // Throws if no loader is registered for this tag. For tag "x" in test mode the url ends in
        // "config/x/bundle" on the test host.
        // The setting ddd.server points both hosts at another server (a test's on this machine).
        String baseUrl = System.getProperty("ddd.server", DDLoaderManager.getLoader2(tag).testEnv ? "https://ddapi-test.service.example/" : "https://dd.service.example/");
        String url = baseUrl  + "config/" + tag + "/bundle";

        TraceRecord budget = new TraceRecord("DDLoaderRetrofit getBundle");
        budget.put(url, "url");
        budget.put(body, "body");
        PagerComposables.record(budget);
        // Returns the Call without running it, so the caller must execute or enqueue it.
        return service.getBundle(url, body);
    }
}
