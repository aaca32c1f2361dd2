package com.meituan.android.common.locate.provider;

import android.content.Context;

import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.Privacy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The carrier part of a gears request: the home country and network codes from the network
 * operator, the carrier name and the radio type.
 */
public final class RadioInfoProvider {
    private static volatile RadioInfoProvider instance;

    private final MtTelephonyManager telephonyManager;

    private RadioInfoProvider(Context context) {
        this.telephonyManager = Privacy.createTelephonyManager(context, "locate_sdk");
    }

    /**
     * Double-checked creation on a volatile field. The first caller's context builds the one
     * telephony manager for the process.
     */
    public static RadioInfoProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (RadioInfoProvider.class) {
                if (instance == null) {
                    instance = new RadioInfoProvider(context);
                }
            }
        }
        return instance;
    }

    public void appendRadioInfo(JSONObject body) throws JSONException {
        String operator = telephonyManager.getNetworkOperator();
        // The operator is the country code (3 digits) followed by the network code. For example,
        // "46001" gives "460" and "01". A null or shorter value leaves both keys out.
        if (operator != null && operator.length() >= 5) {
            body.put("home_mobile_country_code", operator.substring(0, 3));
            body.put("home_mobile_network_code", operator.substring(3));
        }
        // For org.json, a null value removes the key, so a missing name or type is left out of the
        // body.
        body.put("carrier", telephonyManager.getNetworkOperatorName());
        body.put("radio_type", telephonyManager.getNetworkType());
    }
}
