package com.meituan.android.common.unionid.oneid.util;

import com.meituan.android.common.unionid.oneid.statstics.StatisticsEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;

/**
 * The body of one id request: which id is asked for ("1" union id, "2" dpid, "4" uuid), the
 * identifiers already known and the device facts sent with them. toString gives the JSON that is
 * posted; the statistics event and the latch stay on this side.
 */
public class RequestBean {
    public String idType;
    public String localDpid;
    public String localId;
    public String unionId;
    public String locationValue;
    public String androidId;
    public String installNsecTime;
    public String primaryParam;
    public String secondaryParam;
    public String extraParam;
    public String channel;
    public String networkType;
    public String brand;
    public String manufacturer;
    public String model;
    public String osVersion;
    public boolean dpidTransfer;
    /**
     * forceRefresh, statistics and latch are never written by toString, so they never reach the
     * posted body.
     */
    public boolean forceRefresh;
    public StatisticsEvent statistics;
    /** Counted down once the facts the request waits for are ready; null when none are awaited. */
    public CountDownLatch latch;

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        // Android's JSONObject.put with a null value removes the key, so null fields are left out
        // of the JSON instead of written as null.
        try {
            json.put("idType", idType);
            json.put("localDpid", localDpid);
            json.put("localId", localId);
            json.put("unionId", unionId);
            json.put("locationValue", locationValue);
            json.put("androidId", androidId);
            json.put("installNsecTime", installNsecTime);
            json.put("primaryParam", primaryParam);
            json.put("secondaryParam", secondaryParam);
            json.put("extraParam", extraParam);
            json.put("channel", channel);
            json.put("networkType", networkType);
            json.put("brand", brand);
            json.put("manufacturer", manufacturer);
            json.put("model", model);
            json.put("osVersion", osVersion);
            json.put("dpidTransfer", dpidTransfer);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
