package com.dianping.titans.js;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titans.js.jshandler.EditMediaJsHandler;
import com.dianping.titans.js.jshandler.GetClipboardJsHandler;
import com.dianping.titans.js.jshandler.GetAccessibilityStatusJsHandler;
import com.dianping.titans.js.jshandler.GetDeviceInfoJsHandler;
import com.dianping.titans.js.jshandler.PlayMediaJsHandler;
import com.dianping.titans.js.jshandler.PostMessageJsHandler;
import com.dianping.titans.js.jshandler.PublishJsHandler;
import com.dianping.titans.js.jshandler.ReadyJsHandler;
import com.sankuai.meituan.android.knb.multiprocess.KNBProcessUtil;
import com.sankuai.titans.protocol.utils.PublishCenter;

import org.json.JSONObject;

/**
 * Makes the handler for each bridge method, and delivers a publish (a JSON object naming its
 * action) to the pages of this process and, when the app runs pages in several processes, to the
 * other processes by the "knb.multiprocess" broadcast that PublishReceiver takes in.
 */
public class JsHandlerFactory {

    /**
     * The handler for a bridge method, or null for a method the container does not have. The code
     * names no bridge method anywhere: each is its handler's class name less "JsHandler", first
     * letter lower-case.
     */
    public static BaseJsHandler createJsHandler(String method) {
        // The literal's equals is called, so a null method returns null instead of throwing. Names
        // are case-sensitive and each call makes a new handler.
        if ("ready".equals(method)) {
            return new ReadyJsHandler();
        }
        if ("publish".equals(method)) {
            return new PublishJsHandler();
        }
        if ("getDeviceInfo".equals(method)) {
            return new GetDeviceInfoJsHandler();
        }
        if ("getAccessibilityStatus".equals(method)) {
            return new GetAccessibilityStatusJsHandler();
        }
        if ("postMessage".equals(method)) {
            return new PostMessageJsHandler();
        }
        if ("getClipboard".equals(method)) {
            return new GetClipboardJsHandler();
        }
        if ("playMedia".equals(method)) {
            return new PlayMediaJsHandler();
        }
        if ("editMedia".equals(method)) {
            return new EditMediaJsHandler();
        }
        // Callers must expect null for any method not listed above.
        return null;
    }

    public static void publish(JSONObject publishJson) {
        // A null publish is dropped before anything is sent.
        if (publishJson == null) {
            return;
        }
        // This process's pages always get it first, whether or not the broadcast is sent.
        publishOnReceive(publishJson);
        Application application = ActivityThread.currentApplication();
        // With no application at hand, only this process's pages get the publish.
        if (KNBProcessUtil.useMultiProcess() && application != null) {
            Intent intent = new Intent("knb.multiprocess");
            // The package limits the broadcast to this app, so other apps do not receive the
            // publish.
            intent.setPackage(application.getPackageName());
            // The sender's pid goes along so receivers can tell which process sent it.
            intent.putExtra("pid", Process.myPid());
            // Sent as text; receivers parse it back into a JSONObject.
            intent.putExtra("publish", publishJson.toString());
            application.sendBroadcast(intent);
        }
    }

    /**
     * Hands a publish to this process's pages only.
     */
    public static void publishOnReceive(JSONObject publishJson) {
        // publishJson must not be null here; publish checks that, but direct callers must too.
        PublishCenter.getInstance().publish(publishJson.optString("action"), publishJson);
    }
}
