package com.dianping.titans.js;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

/**
 * The page a bridge call came from: its context and address, and the way back to its script.
 */
public interface JsHost {
    Context getContext();

    /**
     * Identifier readers such as BridgeConfigManager.getIMEI take an Activity and return an empty
     * string for null.
     */
    Activity getActivity();

    String getUrl();

    /**
     * Hands the result of the call with this callback id back to the page.
     */
    void sendCallback(String callbackId, JSONObject result);
}
