/*
 * Routes messages for several unrelated objects through one Handler class: the int given to a
 * constructor, stored as messageType, picks the branch in handleMessage and the type that target
 * is cast to. Type 0 forwards location events to a LocatorEngine, type 1 drains queued broadcasts,
 * type 2 drives SharkPushService timers for heartbeat, request timeout, token registration and
 * tunnel wake-up, type 3 runs a task and may reschedule it, type 4 rebuilds a TableView, and any
 * other value serves XMPushService requests. Every branch but the default one casts target outside
 * a try block, so a mismatched pairing throws ClassCastException.
 */
package com.meituan.android.common.locate;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.compose.foundation.layout.I;

import com.dianping.nvnetwork.NetworkConfig;
import com.dianping.sharkpush.PushSubscription;
import com.dianping.sharkpush.SharkPushUtils;
import com.dianping.sharkpush.SharkPushService;
import com.meituan.android.common.locate.locator.LocatorEngine;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable;
import com.meituan.android.common.locate.provider.GpsInfo;
import com.meituan.android.common.locate.util.LocateManager;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.crashreporter.CrashHelper;
import com.sankuai.network.debug.widget.TableView;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.g0;

import java.util.ArrayList;

public final class MultiMessageHandler extends Handler {
    /** 决定 target 的类型以及消息的处理方式 */
    public final int messageType;
    /**
     * Object the messages act on; its required type depends on messageType, for example
     * LocatorEngine for 0 or SharkPushService for 2.
     */
    public final Object target;

    /**
     * Uses the no-argument Handler constructor, so it binds to the calling thread's Looper, and on
     * a thread without one that constructor throws.
     */
    public MultiMessageHandler(int i, Object obj) {
        this.messageType = i;
        this.target = obj;
    }

    public MultiMessageHandler(Object obj, Looper looper, int i) {
        super(looper);
        this.messageType = i;
        this.target = obj;
    }

    /**
     * Fixes messageType to 0 and runs on the looper of the handler held by the LocateManager
     * singleton, so location events are handled on that thread rather than on the caller's.
     */
    public MultiMessageHandler(LocatorEngine locatorEngine) {
        super(((Handler) LocateManager.getInstance().handler).getLooper());
        this.messageType = 0;
        this.target = locatorEngine;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.messageType) {
            case 0:
                Location location;
                int eventId;
                int type;
                try {
                    Bundle data = message.getData();
                    // getData never returns null, because Message creates an empty Bundle, but a
                    // missing "location" entry leaves location null, which only event 0 tolerates.
                    location = (Location) data.getParcelable("location");
                    // what carries the event id and arg1 carries the source type that the cases
                    // below check.
                    eventId = message.what;
                    type = message.arg1;
                } catch (Exception e) {
                    LogUtils.log(MultiMessageHandler.class, e);
                    return;
                }
                // This cast sits outside both try blocks, so a target that is not a LocatorEngine
                // throws instead of being logged.
                LocatorEngine locatorEngine = (LocatorEngine) this.target;
                try {
                    switch (eventId) {
                        case 0:
                            // A fix event only sets the flag; the location is not read.
                            locatorEngine.hasFix = true;
                            return;
                        case 1:
                            locatorEngine.onLocation(location, type);
                            return;
                        case 2:
                            // NMEA data is accepted only with type 0; any other type is logged and
                            // dropped.
                            if (type != 0) {
                                LogUtils.d("LocatorMsgHandler handleMessage get nmea but type is:" + type);
                                return;
                            }
                            GpsInfo gpsInfo = (GpsInfo) location.getExtras().getSerializable("gpsInfo");
                            return;
                        case 3:
                            if (type != 0) {
                                LogUtils.d("LocatorMsgHandler handleMessage get satellites but type is " + type);
                                return;
                            }
                            // Satellite updates are likewise limited to type 0 and handed to the
                            // static onSatellites.
                            LocatorEngine.onSatellites(location);
                            return;
                        case 4:
                            return;
                        case 5:
                            // With type 4 nothing further happens here; any other type is only
                            // logged.
                            if (type != 4) {
                                LogUtils.d("LocatorMsgHandler handleMessage get Inertial but type is " + type);
                            }
                            return;
                        default:
                            LogUtils.d("LocatorMsgHandler handleMessage error eventId " + eventId);
                            return;
                    }
                } catch (Exception e) {
                    // Exceptions from the engine are logged here so they do not escape onto the
                    // looper thread.
                    LogUtils.log(MultiMessageHandler.class, e);
                    return;
                }
            case 1:
                // Only what == 1 drains the queue; other codes go to the base Handler, whose
                // default handleMessage does nothing.
                int what = message.what;
                if (what == 1) {
                    androidx.localbroadcastmanager.content.b broadcastManager = (androidx.localbroadcastmanager.content.b) this.target;
                    // 取出所有待分发的广播，逐个投递给未失效的接收者
                    while (true) {
                        CrashHelper[] records;
                        // d is copied to an array and cleared while the lock on b is held, so
                        // receivers run outside the lock, and entries added meanwhile are picked
                        // up by the next pass; the loop ends only when d is found empty.
                        synchronized (broadcastManager.b) {
                            int size = broadcastManager.d.size();
                            if (size <= 0) {
                                return;
                            }
                            records = new CrashHelper[size];
                            broadcastManager.d.toArray(records);
                            broadcastManager.d.clear();
                        }
                        for (int i = 0; i < records.length; i++) {
                            CrashHelper record = records[i];
                            int receiverCount = ((ArrayList) record.delegate).size();
                            for (int j = 0; j < receiverCount; j++) {
                                androidx.localbroadcastmanager.content.a receiverRecord = (androidx.localbroadcastmanager.content.a) ((ArrayList) record.delegate).get(j);
                                // Each record pairs a list in delegate with the Intent in state,
                                // and every entry whose flag d is false gets onReceive with
                                // broadcastManager.a as the context.
                                if (!receiverRecord.d) {
                                    receiverRecord.b.onReceive(broadcastManager.a, (Intent) record.state);
                                }
                            }
                        }
                    }
                } else {
                    super.handleMessage(message);
                    return;
                }
            case 2:
                // The base handleMessage runs first; the what codes below then drive the push
                // service's timers.
                super.handleMessage(message);
                SharkPushService pushService = (SharkPushService) this.target;
                int event = message.what;
                // 1003 is a repeating tick: a heartbeat goes out only in connection states 2 or 3,
                // but the next tick is always scheduled after pushTimeoutMs, so the cycle keeps
                // running in every state.
                if (event == 1003) {
                    if (pushService.connectionState.get() == 2 || pushService.connectionState.get() == 3) {
                        SharkPushService.sendHeartbeat(pushService);
                    }
                    pushService.handler.sendEmptyMessageDelayed(1003, pushService.pushTimeoutMs);
                    return;
                } else if (event == 1000) {
                    // A request has timed out: a pending request is passed to the main thread as
                    // TaskRunnable 25, otherwise its callback gets error -1002, and in both cases
                    // its listener is then removed.
                    SharkPushUtils.logMessage("SharkPushService", "push timeout.");
                    PushSubscription request = (PushSubscription) message.obj;
                    if (request.pending) {
                        pushService.runOnMain(new TaskRunnable(25, request));
                    } else {
                        request.callback.onError(-1002, request.command, "push timeout.");
                    }
                    pushService.removeListener(request);
                    return;
                } else if (event == 1002) {
                    // A registration timeout resets the connection state to 0 and reports the
                    // milliseconds elapsed since lastRegisterTime; it re-registers only when the
                    // tunnel is alive and the session is not valid.
                    pushService.setConnectionState(0);
                    SharkPushUtils.logMessage("SharkPushService", "register pushtoken timeout.");
                    SharkPushUtils.reportPv3(-200, (int) (System.currentTimeMillis() - pushService.lastRegisterTime), "sharkpush/login");
                    if (pushService.tunnelAlive && !pushService.isSessionValid()) {
                        pushService.registerPushToken();
                        return;
                    }
                    return;
                } else if (event != 1004) {
                    if (event == 1005) {
                        SharkPushService.sendHeartbeat(pushService);
                        pushService.handler.sendEmptyMessageDelayed(1003, pushService.pushTimeoutMs);
                        return;
                    }
                    return;
                } else if (!pushService.tunnelAlive && (SharkPushService.currentTunnelStatus == 10001 || (SharkPushService.currentTunnelStatus == 10002 && !NetworkConfig.getInstance().sharkPushEnabled))) {
                    pushService.wakeUpTunnel();
                    // 重试间隔逐次递增，最多 30 秒
                    int delaySeconds = message.arg1 + message.arg2;
                    if (delaySeconds > 30) {
                        delaySeconds = 30;
                    }
                    // delaySeconds is multiplied by 1000 because sendMessageDelayed takes
                    // milliseconds.
                    pushService.handler.sendMessageDelayed(pushService.handler.obtainMessage(1004, message.arg2, delaySeconds), delaySeconds * 1000);
                    return;
                } else {
                    pushService.handler.removeMessages(1004);
                    return;
                }
            case 3:
                // On what == 1 the Runnable in c is run and any Throwable it raises is swallowed,
                // so a failure never skips the rescheduling; if b is true the same message is
                // posted again on handler d after a milliseconds, and this repeats until b is
                // false.
                I autoLocJob = (I) this.target;
                if (message.what == 1) {
                    try {
                        ((Runnable) autoLocJob.c).run();
                    } catch (Throwable ignored) {
                    }
                    if (autoLocJob.b) {
                        ((MultiMessageHandler) autoLocJob.d).sendEmptyMessageDelayed(1, autoLocJob.a);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Rebuilds the table: child views are always removed first, and with no adapter or
                // an empty one the table is left empty.
                if (message.what == 1) {
                    TableView tableView = (TableView) this.target;
                    if (tableView.adapter == null || tableView.adapter.isEmpty()) {
                        tableView.removeAllViews();
                        return;
                    }
                    tableView.removeAllViews();
                    try {
                        // Each row is requested with a null convertView, so no old view is offered
                        // for reuse; if the adapter throws, the rows added so far stay and the
                        // error is only printed.
                        for (int i = 0; i < tableView.adapter.getCount(); i++) {
                            tableView.addView(tableView.adapter.getView(i, null, tableView));
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                // Any messageType outside 0 to 4 treats target as an XMPushService: what 17 starts
                // the service with the Intent in obj and start id 1, what 18 replies with a region
                // string, and other codes are ignored.
                super.handleMessage(message);
                if (message != null) {
                    int code = message.what;
                    XMPushService xmPushService = (XMPushService) this.target;
                    try {
                        if (code != 17) {
                            if (code != 18) {
                                return;
                            }
                            // Message.obtain(null, 0) gives a message with no target handler; what
                            // is then set to 18 so the reply echoes the request code, and the
                            // region goes under the key "xmsf_region".
                            Message obtain = Message.obtain(null, 0);
                            obtain.what = 18;
                            Bundle bundle = new Bundle();
                            obtain.setData(bundle);
                            bundle.putString("xmsf_region", g0.a(xmPushService.getApplicationContext()).b());
                            // A null replyTo throws here, and like every failure in this branch it
                            // is swallowed by the catch below.
                            message.replyTo.send(obtain);
                            return;
                        }
                        Object startIntent = message.obj;
                        if (startIntent != null) {
                            xmPushService.onStart((Intent) startIntent, 1);
                        }
                    } catch (Throwable ignored) {
                    }
                }
        }
    }
}
