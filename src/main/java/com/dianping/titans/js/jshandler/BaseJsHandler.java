package com.dianping.titans.js.jshandler;

import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.JsHost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One bridge method. The container gives it the page and the call, runs exec, and the handler
 * answers through jsCallback: a result with status "success", or status "fail" with a code and a
 * message.
 */
public abstract class BaseJsHandler {
    private JsHost mJsHost;
    private JsBean mJsBean;

    /** How the page's access to bridge methods is checked; null when it is not. */
    public JsHandlerVerifyStrategy jsHandlerVerifyStrategy;

    public void setJsHost(JsHost jsHost) {
        mJsHost = jsHost;
    }

    public void setJsBean(JsBean jsBean) {
        mJsBean = jsBean;
    }

    public JsHost jsHost() {
        return mJsHost;
    }

    public JsBean jsBean() {
        return mJsBean;
    }

    public abstract void exec();

    /** The business token the page's call names for permission checks ("sceneToken"), or "". */
    public String getSceneToken() {
        // Empty rather than null when there is no call or no args, so callers need no null check.
        return mJsBean == null || mJsBean.argsJson == null ? "" : mJsBean.argsJson.optString("sceneToken");
    }

    /** The handler's kind; ready is 1. */
    public int jsHandlerType() {
        return 0;
    }

    public void jsCallback() {
        jsCallback(new JSONObject());
    }

    /**
     * result must not be null and is changed in place.
     */
    public void jsCallback(JSONObject result) {
        try {
            // A status already set, like the "fail" from jsCallbackError, is kept; only a result
            // without one is marked success.
            if (!result.has("status")) {
                result.put("status", "success");
            }
        } catch (JSONException ignored) {
        }
        // setJsHost and setJsBean must have run first; otherwise this throws NullPointerException.
        mJsHost.sendCallback(mJsBean.callbackId, result);
    }

    /** A failure with no particular code (-1). */
    public void jsCallbackErrorMsg(String message) {
        jsCallbackError(-1, message);
    }

    public void jsCallbackError(int code, String message) {
        // Example for code -1: {"status":"fail","errorCode":-1,"errorMsg":"..."}.
        JSONObject result = new JSONObject();
        try {
            result.put("status", "fail");
            result.put("errorCode", code);
            result.put("errorMsg", message);
        } catch (JSONException ignored) {
        }
        jsCallback(result);
    }
}
