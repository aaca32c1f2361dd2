package com.meituan.android.common.locate.locator;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.common.locate.MtSystemLocation;
import com.meituan.android.common.locate.cache.LocationCache;
import com.meituan.android.common.locate.provider.CellProvider;
import com.meituan.android.common.locate.provider.LocationStateTracker;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.RequestBodies;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.raw.CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The network locator: on each request a GearsLocatorTask gathers cell and Wi-Fi signals and
 * posts them to the gears API (setting locate.gears.url), and the location it gets is handed to
 * the listener. A failed request yields fallbackLocation tagged with the failure code.
 */
public class SignalLocator extends Locator {

    /** The counter of locate requests a trigger asked for without a new signal (instant ones). */
    public static final class InstantStats {
        /**
         * Counts only requestLocate calls; requestAutoLocate does not add to it.
         */
        public final AtomicInteger instantCount = new AtomicInteger();
    }

    /** Puts the app part of a request body. */
    public static final class DataProvider {
        private final Context context;

        DataProvider(Context context) {
            this.context = context;
        }

        public void appendBaseInfo(JSONObject body) throws JSONException {
            // Without a context the package is sent as an empty string.
            body.put("app_package", context == null ? "" : context.getPackageName());
        }

        public void appendExtraInfo(JSONObject body) throws JSONException {
            // Wall-clock milliseconds when the body is built.
            body.put("time", System.currentTimeMillis());
        }
    }

    public final Context context;
    public volatile boolean started;
    public volatile boolean useNewGears;
    public final AtomicInteger requestIdGenerator = new AtomicInteger();
    public volatile int checkWifiTimes;
    /** elapsedRealtime of the last gears request. */
    public volatile long lastLocateTime;
    public volatile boolean wifiWaitTimeout;
    public final LocationStateTracker stateTracker = new LocationStateTracker();
    public final WifiInfoProvider wifiInfoProvider;
    public final CellProvider cellProvider;
    public final InstantStats instantStats = new InstantStats();
    public final DataProvider dataProvider;
    public final Location fallbackLocation = new Location("gears");
    public int locateMode;
    /**
     * Main-looper handler: whatever it posts runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read once per instance; changing the property later does not affect a built locator.
     */
    public String gearsApi = System.getProperty("locate.gears.url", "https://locate.example/gears");
    public CallFactory httpClient;
    public final LocationCache locationCache = new LocationCache();
    /** The gears fixes as track points (DispatchTask kind 1 adds each, under this store's lock). */
    public final com.meituan.android.common.locate.controller.TrackPointManager lock = new com.meituan.android.common.locate.controller.TrackPointManager();
    /** The posted fixes' cache (DispatchTask kind 1); none without a context. */
    public com.meituan.android.common.locate.cache.GearsCache cache;
    /** Set by the start-up when this process collects locations for the report. */
    public volatile com.meituan.android.common.locate.reporter.ReportSwitch reportSwitch;
    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile SignalLocator instance;

    /** The process's network locator, built on first use over the given client in the given locate mode. */
    public static SignalLocator getInstance(Context context, meituan.okhttp3.OkHttpClient client, int locateMode) {
        // Later calls return the first instance; their context, client and locateMode are ignored.
        if (instance == null) {
            synchronized (SignalLocator.class) {
                if (instance == null) {
                    SignalLocator locator = new SignalLocator(context, com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttpCallFactory.create(client));
                    locator.locateMode = locateMode;
                    instance = locator;
                }
            }
        }
        return instance;
    }

    public SignalLocator(Context context, CallFactory httpClient) {
        this.context = context;
        this.httpClient = httpClient;
        this.wifiInfoProvider = WifiInfoProvider.getInstance(context);
        this.cellProvider = new CellProvider(context);
        this.dataProvider = new DataProvider(context);
        // Without a context there is no cache, so users of cache must handle null.
        this.cache = context != null ? new com.meituan.android.common.locate.cache.GearsCache(context) : null;
    }

    @Override
    public int start() {
        // started must be set first, or requestLocate would do nothing.
        started = true;
        requestLocate();
        // Always 0; a failed request shows up only in the delivered fix.
        return 0;
    }

    @Override
    public void stop() {
        // Only clears started, so later requestLocate and requestAutoLocate calls do nothing.
        started = false;
    }

    public void requestLocate() {
        if (started) {
            instantStats.instantCount.incrementAndGet();
            // Stamped before the task runs, so it marks when the request began.
            lastLocateTime = android.os.SystemClock.elapsedRealtime();
            new GearsLocatorTask(this, false).execute();
        }
    }

    public void requestAutoLocate(boolean auto) {
        if (started) {
            lastLocateTime = android.os.SystemClock.elapsedRealtime();
            // Unlike requestLocate, this does not count toward the instant requests.
            new GearsLocatorTask(this, auto).execute();
        }
    }

    public void notifyLocation(Location location) {
        // With no listener the fix is dropped.
        if (listener != null) {
            listener.onLocationGot(location);
        }
    }

    /**
     * Reads a gears reply: {"code":200,"data":{"lat":..,"lng":..,"acc":..}}; any other code gives
     * null.
     */
    public Location parseLocation(String text) throws JSONException {
        JSONObject reply = new JSONObject(text);
        JSONObject data = reply.optJSONObject("data");
        // A code other than 200 or a missing data object gives null; a missing code counts as -1.
        if (reply.optInt("code", -1) != 200 || data == null) {
            return null;
        }
        Location location = new Location("gears");
        // lat and lng are required: a missing one throws JSONException; acc defaults to 0.
        location.setLatitude(data.getDouble("lat"));
        location.setLongitude(data.getDouble("lng"));
        location.setAccuracy((float) data.optDouble("acc", 0.0d));
        // The time is when the reply was read, not when the signals were taken.
        location.setTime(System.currentTimeMillis());
        // An empty Bundle, so callers can add to getExtras() without a null check.
        location.setExtras(new Bundle());
        // Wrapped with 0, as LocatorContext wraps system fixes.
        return new MtSystemLocation(location, 0);
    }

    /** Posts the body as JSON to the gears API; a reply outside 2xx comes back as an error response. */
    public static Object postRequest(String gearsApi, CallFactory httpClient, JSONObject body) throws IOException {
        // The body is the JSON text in UTF-8.
        Request request = new Request.Builder().url(gearsApi).method("POST")
                .body(RequestBodies.create("application/json", body.toString().getBytes(StandardCharsets.UTF_8))).build();
        // execute blocks the calling thread until the reply arrives.
        RawResponse raw = httpClient.get(request).execute();
        // Status 200 to 299 is success: 204 succeeds, 304 returns as an error response.
        if (raw.code() >= 200 && raw.code() < 300) {
            return Response.success(raw.body(), raw);
        }
        return Response.error(raw.body(), raw);
    }
}
