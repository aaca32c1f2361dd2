package com.meituan.android.common.statistics.session;

import com.meituan.android.common.statistics.utils.JsonUtil;

import org.json.JSONObject;

/** A session another process hands over: its session id and app session id, as JSON text. */
public final class SessionBean {
    public String msid;
    public String appSession;

    /** Null when the text is not a JSON object. */
    public static SessionBean fromJsonStr(String text) {
        // A missing key leaves its field null, so takeOver keeps the current id for it.
        JSONObject json = JsonUtil.parseToJSONObject(text, null);
        if (json == null) {
            return null;
        }
        SessionBean bean = new SessionBean();
        bean.msid = json.optString("msid", null);
        bean.appSession = json.optString("app_session", null);
        return bean;
    }
}
