package com.meituan.passport.pojo.request;

import com.meituan.passport.clickaction.ClickActionHolder;
import com.meituan.passport.pojo.Mobile;
import com.meituan.passport.pojo.response.SmsResult;

import java.util.HashMap;

/**
 * Request parameters of sending and checking an SMS code: the mobile input, the SMS action (2
 * login, 3 signup) and request code that sending the code answered, the token and access token
 * of the page that asks, whether the login needs a confirmation, whether the code is sent again
 * and whether customer service can be called. Valid once the mobile input is set.
 */
public class CodeRequestParams extends RequestParams {
    public ClickActionHolder mobile;
    public int action;
    public ClickActionHolder requestCode;
    public ClickActionHolder token;
    public ClickActionHolder accessToken;
    public ClickActionHolder needConfirm;
    public ClickActionHolder sendFlag;
    public ClickActionHolder canCallCustomerService;

    /** The request code that sending the code answered, or "" before one came. */
    public String getRequestId() {
        // A null holder or a null value gives "". Any value that is not a String throws
        // ClassCastException.
        Object value = requestCode == null ? null : requestCode.resolvedValue();
        return value == null ? "" : (String) value;
    }

    /** The scene the page gave the request (its "sceneId" parameter), or "". */
    public String getSceneId() {
        // When the scene is present, its value must be a String, or the cast throws.
        ClickActionHolder scene = m("sceneId");
        Object value = scene == null ? null : scene.resolvedValue();
        return value == null ? "" : (String) value;
    }

    public String getCountryCode() {
        // Only a null holder gives "". A set holder must resolve to a Mobile; a null Mobile
        // throws, and a null countryCode comes back as null.
        return mobile == null ? "" : ((Mobile) mobile.resolvedValue()).countryCode;
    }

    /** Writes what this request was sent with into the result of checking its code. */
    public void fillSmsResult(SmsResult smsResult) {
        // action and request code are copied even without a mobile; the mobile fields are then
        // left as they were.
        smsResult.action = action;
        smsResult.requestCode = getRequestId();
        if (mobile != null) {
            Mobile value = (Mobile) mobile.resolvedValue();
            smsResult.mobile = value.number;
            smsResult.countryCode = value.countryCode;
        }
    }

    @Override
    public boolean isValid() {
        // Only the mobile input counts; a request with no request code yet is still valid.
        return mobile != null;
    }

    @Override
    public void release() {
        // These five are refreshed; sendFlag and canCallCustomerService are left as they are.
        for (ClickActionHolder holder : new ClickActionHolder[]{mobile, requestCode, token, accessToken, needConfirm}) {
            if (holder != null) {
                holder.refreshValue();
            }
        }
    }

    @Override
    public void addFieldMap(HashMap<String, String> fieldMap) {
        // The base fields go in first.
        super.addFieldMap(fieldMap);
        if (mobile != null) {
            // The number and the calling code go as two fields, mobile and countryCode.
            Mobile value = (Mobile) mobile.resolvedValue();
            com.bumptech.glide.load.data.a.v(value.number, "mobile", fieldMap);
            com.bumptech.glide.load.data.a.v(value.countryCode, "countryCode", fieldMap);
        }
        // action is always sent, as 0 when it was never set.
        com.bumptech.glide.load.data.a.v(action, "action", fieldMap);
        if (requestCode != null) {
            com.bumptech.glide.load.data.a.v(requestCode.resolvedValue(), "requestCode", fieldMap);
        }
        if (token != null) {
            com.bumptech.glide.load.data.a.v(token.resolvedValue(), "token", fieldMap);
        }
    }
}
