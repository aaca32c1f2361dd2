package com.meituan.android.time;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.meituan.android.time.retrofit.RetrofitHolder;
import com.meituan.android.time.retrofit.SntpNetWorkResult;
import com.meituan.android.time.retrofit.SntpTimeService;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.raw.CallFactory;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The network-corrected clock; until a correction is known it reads the device clock. syncTime
 * fetches the time server's clock (SntpTimeService) and keeps the offset; while the last fetch has
 * failed, a network that comes up (NetworkStateCallback kind 0) syncs again.
 */
public final class SntpClock {

    /** The time server's base url; the setting time.server points it at this machine. */
    public static volatile String serverUrl = System.getProperty("time.server", "http://127.0.0.1:8430");

    /** Network time less device time, in ms. */
    public static volatile long offset;

    /** Runs the syncs one after another. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static volatile SntpClock instance;

    public volatile boolean lastFetchResult;
    /** The call factory the fetch goes through; with none the URL-connection one is used. */
    public volatile CallFactory callFactory;
    private NetworkStateCallback networkCallback;

    private SntpClock() {
    }

    public static SntpClock getInstance() {
        // instance is volatile, so the unlocked read never sees a half-built clock.
        if (instance == null) {
            synchronized (SntpClock.class) {
                if (instance == null) {
                    instance = new SntpClock();
                }
            }
        }
        return instance;
    }

    public static long currentTimeMillis() {
        // offset stays 0 until a sync succeeds, and a failed sync keeps the previous offset.
        return System.currentTimeMillis() + offset;
    }

    public static void syncTime(Context context) {
        SntpClock clock = getInstance();
        // The application context is registered so the callback does not hold the caller.
        // listenForNetwork registers only once, however often this runs.
        clock.listenForNetwork(context.getApplicationContext());
        // Syncs queue on the single thread and never overlap. Any failure, including a bad answer,
        // only clears lastFetchResult.
        executor.execute(() -> {
            try {
                if (clock.callFactory == null) {
                    clock.getNetworkTime();
                } else {
                    clock.useRetrofitGetNetworkTime();
                }
            } catch (Throwable th) {
                clock.lastFetchResult = false;
                clock.outputInfo("offset from example server fail: " + th.getMessage());
            }
        });
    }

    private synchronized void listenForNetwork(Context context) {
        if (networkCallback == null) {
            networkCallback = new NetworkStateCallback(0, context);
            ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(networkCallback);
        }
    }

    public void getNetworkTime() throws IOException {
        // After the first sync sets a factory, syncTime goes straight to useRetrofitGetNetworkTime
        // and reuses it.
        callFactory = UrlConnectionCallFactory.create(10000, 10000);
        useRetrofitGetNetworkTime();
    }

    /** Fetches the server's clock and keeps its difference to the device clock at the round trip's midpoint. */
    public void useRetrofitGetNetworkTime() throws IOException {
        String baseUrl = serverUrl + "/";
        RetrofitHolder holder = RetrofitHolder.instance;
        // The shared Retrofit is rebuilt only when the factory or the base URL differs from the
        // ones it was built with.
        if (holder == null || holder.retrofit.callFactory != callFactory || !baseUrl.equals(holder.retrofit.baseUrl)) {
            holder = new RetrofitHolder();
            holder.retrofit = new Retrofit.Builder().baseUrl(baseUrl).callFactory(callFactory)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            RetrofitHolder.instance = holder;
        }
        long start = System.currentTimeMillis();
        Response<SntpNetWorkResult> response = holder.retrofit.create(SntpTimeService.class).getStandardNetTime().execute();
        long end = System.currentTimeMillis();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("time server answered " + response.code());
        }
        // For example, start 1000, end 1200 and server time 1500 give a midpoint of 1100 and an
        // offset of 400. This assumes both legs of the trip took equally long.
        offset = response.body().data - (start + end) / 2;
        lastFetchResult = true;
        outputInfo("offset from time server: " + offset);
    }

    public void outputInfo(String info) {
        Log.d("SntpClock", info);
    }
}
