/*
 * Handles cross-process publish broadcasts: it skips messages from its own process, parses the
 * "publish" extra as JSON and hands the object to JsHandlerFactory.publishOnReceive.
 */
package com.sankuai.meituan.android.knb.multiprocess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.dianping.titans.js.JsHandlerFactory;

import org.json.JSONObject;

public class PublishReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The pid check keeps a process from handling again a message it broadcast itself. Intents
        // that carry no pid are ignored too.
        if (intent == null || !intent.hasExtra("pid") || intent.getIntExtra("pid", -1) == Process.myPid()) {
            return;
        }
        //不是自己发送的，利用java publishOnReceive处理该广播
        String publishStr = intent.getStringExtra("publish");
        if (TextUtils.isEmpty(publishStr)) {
            return;
        }
        JSONObject publishJson = null;
        // Malformed JSON is swallowed, and the message is then silently dropped.
        try {
            publishJson = new JSONObject(publishStr);
        } catch (Throwable t) {
        }
        if (publishJson != null) {
            JsHandlerFactory.publishOnReceive(publishJson);
        }
    }
}
