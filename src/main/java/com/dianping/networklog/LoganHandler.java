/*
 * Handles messages in one of five ways, chosen by the mode fixed at construction. The no-argument
 * constructor uses mode 1 on the calling thread's looper. Mode 0 forwards message 273 to
 * Logan.onListenerUploadLogStatus. Mode 2 times out a pending response event. Mode 3 answers a
 * lookup request and then wakes a waiting thread. Mode 4 dispatches on its message object. Mode 1
 * and any unknown mode only do default handling.
 */
package com.dianping.networklog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.laggy.respond.ResponseTracker;
import com.meituan.metrics.laggy.respond.model.ResponseEvent;

public final class LoganHandler extends Handler {
    public final int mode;

    public LoganHandler() {
        super();
        this.mode = 1;
    }

    public LoganHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case 0:
                super.handleMessage(msg);
                switch (msg.what) {
                    // obj must be the uuid string and arg1 the status; other what values get only
                    // default handling.
                    case 273:
                        Logan.onListenerUploadLogStatus((String) msg.obj, msg.arg1);
                        break;
                }
                break;
            case 1:
            default:
                super.handleMessage(msg);
                break;
            case 2:
                boolean enabled = ResponseTracker.enabled;
                MetricxLogs.getLogger().logFormat("Response", "ResponseTimeoutHandler", msg.what);
                ResponseTracker responseTracker = ResponseTracker.INSTANCE;
                int what = msg.what;
                // The message what is the event key. An event is reported as timed out only while
                // it is still pending; once it has left the map, nothing happens. Mode 2 skips
                // default handling.
                ResponseEvent trackData = (ResponseEvent) responseTracker.pendingEvents.remove(Integer.valueOf(what));
                if (trackData != null) {
                    trackData.state = ResponseTracker.timeoutState;
                    responseTracker.report(trackData);
                }
                return;
            case 3:
                if (msg.what == 11) {
                    int type = msg.getData().getInt("type");
                    String packageName = msg.getData().getString("appid");

                    try {
                        String result = com.vivo.identifier.a.l.k(type, packageName);
                        // Types 0 and 4 store the result even when null, types 1 and 2 keep the
                        // old value on null, and type 3 stores nothing.
                        switch (type) {
                            case 0:
                                com.vivo.identifier.a.g = result;
                                com.vivo.identifier.a.g(8, com.vivo.identifier.a.g);
                                break;
                            case 1:
                                if (result != null) {
                                    com.vivo.identifier.a.h = result;
                                }

                                com.vivo.identifier.a.g(9, com.vivo.identifier.a.h);
                                break;
                            case 2:
                                if (result != null) {
                                    com.vivo.identifier.a.i = result;
                                }

                                com.vivo.identifier.a.g(10, com.vivo.identifier.a.i);
                                break;
                            case 3:
                                break;
                            case 4:
                                com.vivo.identifier.a.j = result;
                        }
                    } catch (Exception e) {
                        String message = e.toString();
                    }

                    // Notified even after an exception, so a thread waiting on this monitor is
                    // woken whether or not the lookup succeeded.
                    synchronized (com.vivo.identifier.a.a) {
                        com.vivo.identifier.a.a.notify();
                    }
                }
                break;
            case 4:
                // obj is cast before what is checked, so every mode 4 message must carry this
                // type.
                com.xiaomi.push.g instance = (com.xiaomi.push.g) msg.obj;
                switch (msg.what) {
                    case 1:
                        instance.b();
                }

                super.handleMessage(msg);
        }
    }
}
