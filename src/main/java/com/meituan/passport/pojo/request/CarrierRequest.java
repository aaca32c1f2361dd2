package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickActionHolder;

import java.util.HashMap;

/**
 * Request parameters of the logins a login type selects (account and password, a carrier's
 * one-key login, a third party's ticket, SMS) and of the identity check: each input the caller
 * sets is sent under its name.
 */
public class CarrierRequest extends RequestParams {
    public ClickActionHolder loginType;
    public ClickActionHolder account;
    public ClickActionHolder password;
    public ClickActionHolder ticket;
    public ClickActionHolder carrierToken;
    public ClickActionHolder carrierAuthCode;
    public ClickActionHolder appId;
    public ClickActionHolder phoneNumber;
    public ClickActionHolder accessToken;
    public ClickActionHolder accessSecret;
    public ClickActionHolder userTicket;
    public ClickActionHolder mobile;
    public ClickActionHolder countryCode;
    public ClickActionHolder extraToken;
    public ClickActionHolder operator;
    public ClickActionHolder action;

    /**
     * A single name-to-holder map serves both release and addFieldMap, so an input added here is
     * both refreshed and sent. The keys are the form field names.
     */
    private HashMap<String, ClickActionHolder> inputs() {
        HashMap<String, ClickActionHolder> inputs = new HashMap<>();
        inputs.put("loginType", loginType);
        inputs.put("account", account);
        inputs.put("password", password);
        inputs.put("ticket", ticket);
        inputs.put("carrierToken", carrierToken);
        inputs.put("carrierAuthCode", carrierAuthCode);
        inputs.put("appId", appId);
        inputs.put("phoneNumber", phoneNumber);
        inputs.put("accessToken", accessToken);
        inputs.put("accessSecret", accessSecret);
        inputs.put("userTicket", userTicket);
        inputs.put("mobile", mobile);
        inputs.put("countryCode", countryCode);
        inputs.put("extraToken", extraToken);
        inputs.put("operator", operator);
        inputs.put("action", action);
        return inputs;
    }

    @Override
    public void release() {
        // A null holder is an input the caller never set and is skipped.
        for (ClickActionHolder input : inputs().values()) {
            if (input != null) {
                input.refreshValue();
            }
        }
    }

    @Override
    public void addFieldMap(HashMap<String, String> fieldMap) {
        // The base fields go in first, then each input that was set, under its name; the HashMap
        // gives no set order.
        super.addFieldMap(fieldMap);
        for (java.util.Map.Entry<String, ClickActionHolder> input : inputs().entrySet()) {
            // An input that was never set is left out of the form.
            if (input.getValue() != null) {
                com.bumptech.glide.load.data.a.v(input.getValue().resolvedValue(), input.getKey(), fieldMap);
            }
        }
    }
}
