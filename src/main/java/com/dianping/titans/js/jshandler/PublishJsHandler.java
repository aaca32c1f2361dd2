/*
 * Sends a script-supplied action and its data string as a broadcast limited to the app's own
 * package, then publishes the raw arguments through PublishCenter. The script always gets a
 * callback: an empty object on success, or status fail if any step throws.
 */
package com.dianping.titans.js.jshandler;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sankuai.titans.protocol.utils.PublishCenter;

import org.json.JSONObject;

public class PublishJsHandler extends BaseJsHandler {
    @Override
    public void exec() {
        JSONObject result = new JSONObject();
        try {
            // Missing args make argsJson null, and the resulting exception is caught below and
            // reported as fail.
            String action = jsBean().argsJson.optString("action");
            String data = jsBean().argsJson.optString("data");
            int level = jsBean().argsJson.optInt("level", 0);
            Context context = jsHost().getContext();
            Intent intent = new Intent(action);
            // Setting the package stops the regular broadcast from reaching other apps.
            intent.setPackage(context.getPackageName());
            intent.putExtra("data", data);
            // Only level 1 uses in-process delivery; any other value, including the default 0,
            // uses a system broadcast.
            if (level == 1) {
                LocalBroadcastManager.getInstance(context).c(intent);
            } else {
                context.sendBroadcast(intent);
            }
            PublishCenter.getInstance().publish(action, jsBean().argsJson);
        } catch (Exception e) {
            try {
                result.put("status", "fail");
            } catch (Exception e1) {
                //ignore
            }
        }
        jsCallback(result);
    }
}
