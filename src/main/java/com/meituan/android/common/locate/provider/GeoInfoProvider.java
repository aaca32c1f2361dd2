package com.meituan.android.common.locate.provider;

import android.location.Location;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * What the geo API said of the last fix (the reply's data object); each field of it is also put
 * into the fix's extras under the same name.
 */
public final class GeoInfoProvider {
    public volatile JSONObject lastGeoInfo;

    public void updateGeoInfo(Location location, JSONObject data) {
        lastGeoInfo = data;
        Bundle extras = location.getExtras();
        // The extras are created when absent, so the fields always land on the fix.
        if (extras == null) {
            extras = new Bundle();
            location.setExtras(extras);
        }
        for (java.util.Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every value is stored as text, and a nested object becomes its JSON string.
            extras.putString(key, data.optString(key));
        }
    }
}
