/*
 * Passes a script message's type and optional data object to the host when the host is a
 * KNBJsHost. Otherwise it reports the type back to the script as an error.
 */
package com.dianping.titans.js.jshandler;

import com.dianping.titans.js.KNBJsHost;

import org.json.JSONObject;

public class PostMessageJsHandler extends BaseJsHandler {
    @Override
    public void exec() {
        JSONObject argsJson = jsBean().argsJson;
        if (argsJson == null) {
            jsCallbackErrorMsg("no args");
            return;
        }
        String type = argsJson.optString("type");
        if (jsHost() instanceof KNBJsHost) {
            ((KNBJsHost) jsHost()).onMessageReceive(type, argsJson.optJSONObject("data"));
        } else {
            jsCallbackErrorMsg("illegal type " + "[" + type + "]");
        }
    }
}
