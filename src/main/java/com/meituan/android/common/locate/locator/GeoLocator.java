package com.meituan.android.common.locate.locator;

import android.content.Context;
import android.location.Location;

import com.meituan.android.common.locate.LocateOption;
import com.meituan.android.common.locate.provider.GeoInfoProvider;
import com.sankuai.meituan.retrofit2.raw.CallFactory;

import org.json.JSONObject;

import java.io.IOException;

/**
 * A signal locator that also asks the geo API (setting locate.geo.url) what lies at a GPS fix;
 * the answer updates its GeoInfoProvider before the fix is dispatched to the listener.
 */
public class GeoLocator extends SignalLocator {
    public LocateOption config;
    public final CallFactory requester;
    /**
     * Each locator has its own provider, filled from geo replies.
     */
    public GeoInfoProvider geoInfoProvider = new GeoInfoProvider();

    public GeoLocator(Context context, CallFactory requester) {
        super(context, requester);
        this.requester = requester;
    }

    public void dispatchLocation(Location location) {
        // Sends the fix straight to the listener; the geo answer must be applied to
        // geoInfoProvider before this call.
        notifyLocation(location);
    }

    /** Posts the body to the geo API; the reply is a retrofit2 Response. */
    public static Object requestGeo(Context context, CallFactory requester, JSONObject body) throws IOException {
        // The system property locate.geo.url overrides the URL; a reply outside 2xx returns as an
        // error response, only I/O failures throw.
        return postRequest(System.getProperty("locate.geo.url", "https://locate.example/geo"), requester, body);
    }
}
