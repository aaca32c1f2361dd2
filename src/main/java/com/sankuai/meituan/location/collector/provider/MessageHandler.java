/*
 * Routes Handler messages to one of several unrelated targets, chosen by the handlerType fixed at
 * construction. Each branch casts target to the class it expects and reads what, arg1, arg2, obj
 * or the data Bundle. A target of the wrong class fails with ClassCastException on the first
 * message. Type 7 overrides dispatchMessage instead, so its messages never reach handleMessage;
 * every other type goes through Handler's standard dispatch. Constructors taking a Looper run on
 * that Looper's thread, and the others on the constructing thread's Looper.
 */
package com.sankuai.meituan.location.collector.provider;

import android.location.Location;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.SignalStrength;
import android.text.TextUtils;

import com.dianping.nvnetwork.ExchangeRecord;
import com.dianping.nvnetwork.NetworkCall;
import com.dianping.nvnetwork.Request;
import com.meituan.android.common.locate.locator.SignalLocator;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.privacy.interfaces.def.permission.ui.PermissionRequestActivity;
import com.meituan.metrics.sampler.fps.FpsData;
import com.meituan.metrics.sampler.fps.FpsSampler;
import com.meituan.metrics.sampler.fps.ScrollHitchMetrics;
import com.xiaomi.mipush.sdk.B;
import com.xiaomi.mipush.sdk.H;
import com.xiaomi.mipush.sdk.p;
import com.xiaomi.mipush.sdk.t;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class MessageHandler extends Handler {
    // Selects which kind of target this handler serves
    public final int handlerType;
    /**
     * Expected class by type: CollectorMsgHandler for 0, media3 e for 1, NetworkCall for 2,
     * PermissionRequestActivity for 4, FpsSampler for 5, WifiRadioScanner for 6 and H for 7.
     */
    public Object target;

    /**
     * Type 3 is the gears locator (SignalLocator) branch, which expects target to be a
     * WeakReference set later; with target still null that branch throws on the first message.
     */
    public MessageHandler() {
        this.handlerType = 3;
    }

    /**
     * Binds to the calling thread's Looper, which must exist or the Handler constructor throws.
     */
    public MessageHandler(int i, Object o) {
        this.handlerType = i;
        this.target = o;
    }

    /**
     * Messages are handled on the thread of the given Looper.
     */
    public MessageHandler(Object o, Looper looper, int i) {
        super(looper);
        this.handlerType = i;
        this.target = o;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        // Any handlerType without a case here is passed to Handler's own handleMessage.
        switch (this.handlerType) {
            case 0:
                Location location;
                int eventId;
                int type;
                // A failure reading the location is logged and the message dropped. A missing
                // location key simply arrives as null.
                try {
                    location = (Location) message.getData().getParcelable("location");
                    eventId = message.what;
                    type = message.arg1;
                } catch (Exception e) {
                    LogUtils.log(MessageHandler.class, e);
                    return;
                }
                CollectorMsgHandler collectorMsgHandler = (CollectorMsgHandler) this.target;
                try {
                    // what selects the event and arg1 the source type. Event 1 accepts any type, 2
                    // and 3 only type 0, and 5 only type 4. Event 0 with type 0 and every event 4
                    // do nothing.
                    switch (eventId) {
                        case 0:
                            if (type == 0) {
                                return;
                            }
                            try {
                                LogUtils.d("CollectorMsgHandler startLocate unknown type " + type);
                                return;
                            } catch (Throwable th) {
                                LogUtils.log(CollectorMsgHandler.class, th);
                                return;
                            }
                        case 1:
                            collectorMsgHandler.onLocationChanged(location, type);
                            return;
                        case 2:
                            if (type == 0) {
                                collectorMsgHandler.onNmea(location);
                                return;
                            }
                            LogUtils.d("AbstractMsgHandler handleMessage get nmea but type is:" + type);
                            return;
                        case 3:
                            if (type == 0) {
                                collectorMsgHandler.onSatellites(location);
                                return;
                            }
                            LogUtils.d("AbstractMsgHandler handleMessage get satellites but type is " + type);
                            return;
                        case 4:
                            return;
                        case 5:
                            if (type == 4) {
                                collectorMsgHandler.onInertial(location);
                                return;
                            }
                            LogUtils.d("AbstractMsgHandler handleMessage get Inertial but type is " + type);
                            return;
                        default:
                            LogUtils.d("AbstractMsgHandler handleMessage error eventId " + eventId);
                            return;
                    }
                } catch (Exception e) {
                    LogUtils.log(MessageHandler.class, e);
                    return;
                }
            case 1:
                // what 1 and 2 queue an input buffer described by the parameter object in obj, 3
                // calls e.g(), and 4 applies a parameter Bundle through a. Any other value records
                // an IllegalStateException holding the what value.
                androidx.media3.exoplayer.mediacodec.e codecWrapper = (androidx.media3.exoplayer.mediacodec.e) this.target;
                codecWrapper.getClass();
                int what = message.what;
                androidx.media3.exoplayer.mediacodec.d params = null;
                if (what != 1) {
                    if (what != 2) {
                        if (what != 3) {
                            if (what != 4) {
                                AtomicReference pendingException = codecWrapper.d;
                                IllegalStateException exception = new IllegalStateException(String.valueOf(message.what));
                                // Records the error only if none is pending. The loop retries
                                // compareAndSet while the slot is still null and stops once any
                                // error is present, so the first error wins.
                                while (!pendingException.compareAndSet(null, exception) && pendingException.get() == null) {
                                }
                                return;
                            }
                            Bundle bundle = (Bundle) message.obj;
                            try {
                                // A setParameters failure is recorded in the same slot rather than
                                // thrown on this thread.
                                codecWrapper.a.setParameters(bundle);
                                return;
                            } catch (RuntimeException e) {
                                AtomicReference pendingException = codecWrapper.d;
                                while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                                }
                                return;
                            }
                        }
                        codecWrapper.e.g();
                        return;
                    }
                    // what 2 passes the CryptoInfo from the parameter object and no size, and
                    // queues while holding the lock on the static e.h.
                    params = (androidx.media3.exoplayer.mediacodec.d) message.obj;
                    int index = params.a;
                    MediaCodec.CryptoInfo cryptoInfo = params.c;
                    long presentationTimeUs = params.d;
                    int flags = params.e;
                    try {
                        synchronized (androidx.media3.exoplayer.mediacodec.e.h) {
                            codecWrapper.a.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                        }
                    } catch (RuntimeException e) {
                        AtomicReference pendingException = codecWrapper.d;
                        while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                        }
                    }
                } else {
                    // what 1 queues size bytes at offset 0 with the stored index, timestamp and
                    // flags.
                    params = (androidx.media3.exoplayer.mediacodec.d) message.obj;
                    int index = params.a;
                    int size = params.b;
                    long presentationTimeUs = params.d;
                    int flags = params.e;
                    try {
                        codecWrapper.a.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                    } catch (RuntimeException e) {
                        AtomicReference pendingException = codecWrapper.d;
                        while (!pendingException.compareAndSet(null, e) && pendingException.get() == null) {
                        }
                    }
                }
                // After either queue call, whether it succeeded or not, the parameter object is
                // added back to the static deque e.g under that deque's lock. what 3 and 4 leave
                // params null and skip this.
                if (params != null) {
                    ArrayDeque pool = androidx.media3.exoplayer.mediacodec.e.g;
                    synchronized (pool) {
                        pool.add(params);
                    }
                    return;
                }
                return;
            case 2:
                // what 0 saves the request and response of the ExchangeRecord in obj to the cache,
                // and what 1 removes the entry for the Request in obj. Both need a non-null data
                // Bundle; other values are ignored.
                Bundle data = message.getData();
                int action = message.what;
                NetworkCall networkCall = (NetworkCall) this.target;
                if (action == 0) {
                    if (data != null) {
                        ExchangeRecord exchangeRecord = (ExchangeRecord) message.obj;
                        networkCall.cacheManager.save(exchangeRecord.request, exchangeRecord.response);
                        return;
                    }
                    return;
                }
                if (action == 1 && data != null) {
                    Request request = (Request) message.obj;
                    // The key falls back to the URL when cacheKey() is empty, so a request with no
                    // explicit key is removed under its URL.
                    String cacheKey = TextUtils.isEmpty(request.cacheKey()) ? request.url() : request.cacheKey();
                    networkCall.cacheManager.removeEntry(cacheKey);
                    return;
                }
                return;
            case 3:
                super.handleMessage(message);
                // Once the locator behind the WeakReference has been collected, the message is
                // only logged. Otherwise only what 3 produces a log line.
                SignalLocator gearsLocator = (SignalLocator) ((WeakReference) this.target).get();
                if (gearsLocator == null) {
                    LogUtils.d("GearsLocator is null");
                    LocateLogger.log(" gearslocatev3 GearHandler handleMessage locator == null ");
                    return;
                } else {
                    if (message.what == 3) {
                        LogUtils.d("decode error notifyChange");
                        return;
                    }
                    return;
                }
            // The message content is ignored; every message sets the activity's state to 1.
            case 4:
                ((PermissionRequestActivity) this.target).state = 1;
                return;
            case 5:
                super.handleMessage(message);
                // Only what 1 is handled, with arg1 giving the duration value and arg2 the sample
                // id.
                if (message.what != 1) {
                    return;
                }
                int value = message.arg1;
                int sampleId = message.arg2;
                FpsSampler fpsSampler = (FpsSampler) this.target;
                fpsSampler.getClass();
                long duration = value;
                // A non-null obj scales arg1 by 1E6, so arg1 3 becomes 3,000,000; with obj null,
                // arg1 is used as is.
                if (message.obj != null) {
                    duration = (long) (value * 1E6f);
                }
                FpsData fpsData = fpsSampler.scrollMetrics;
                // Only a metrics object whose minSamples equals arg2 is updated. FpsData adds
                // delay and duration only when its type is scroll but counts the frame for any
                // type; ScrollHitchMetrics always adds all three.
                if (fpsData != null && fpsData.minSamples == sampleId) {
                    if ("scroll".equals(fpsData.type)) {
                        fpsData.sumFrameDelay += (double) fpsData.frameIntervalNanos;
                        fpsData.droppedDuration += duration;
                    }
                    fpsData.frameCount++;
                }
                ScrollHitchMetrics scrollHitchMetrics = fpsSampler.scrollHitchMetrics;
                if (scrollHitchMetrics != null && scrollHitchMetrics.minSamples == sampleId) {
                    scrollHitchMetrics.sumFrameDelay += scrollHitchMetrics.frameIntervalNanos;
                    scrollHitchMetrics.droppedDuration += duration;
                    scrollHitchMetrics.frameCount++;
                    return;
                }
                return;
            case 6:
                super.handleMessage(message);
                // Fans each message out to every WifiListener in the scanner's list. A null list
                // drops the message, and any exception is logged.
                WifiRadioScanner wifiRadioScanner = (WifiRadioScanner) this.target;
                try {
                    int messageId = message.what;
                    if (wifiRadioScanner.listeners == null) {
                        LogUtils.d("WifiRadioScaner handleMessage listeners null, id " + messageId);
                        return;
                    }
                    LogUtils.d("WifiRadioScaner handleMessage id " + messageId);
                    ArrayList<WifiListener> listeners = wifiRadioScanner.listeners;
                    // what 10 and 12 call onWifiScan(false) and onRadioScan(false) on each
                    // listener; ids outside 10 to 13 are ignored.
                    switch (messageId) {
                        case 10:
                            for (WifiListener listener : listeners) {
                                listener.onWifiScan(false);
                            }
                            return;
                        case 11:
                            // Reads the SignalStrength from the data Bundle, stores it on each
                            // listener that has a cell set and updates that set's cell. Listeners
                            // without a cell set are skipped.
                            SignalStrength signalStrength = (SignalStrength) message.getData().getParcelable("signalStrengthsChangedStr");
                            for (WifiListener listener : listeners) {
                                CellInfoSet cellInfoSet = listener.cellInfoSet;
                                if (cellInfoSet == null) {
                                    LogUtils.d("CollectorWifiRadioCenter onSignalStrengthsChanged cellInfos null");
                                    continue;
                                }
                                listener.signalStrength = signalStrength;
                                CellInfo cellInfo = cellInfoSet.cellInfo;
                                if (cellInfo != null) {
                                    cellInfo.updateSignalStrength(signalStrength);
                                }
                            }
                            return;
                        case 12:
                            for (WifiListener listener : listeners) {
                                listener.onRadioScan(false);
                            }
                            return;
                        case 13:
                            for (WifiListener listener : listeners) {
                                // Empties each listener's cached Wi-Fi list and resets lastResult
                                // to null and lastScanTime to -1. Listeners without a cache are
                                // skipped.
                                WifiScanCache wifiScanCache = listener.wifiScanCache;
                                if (wifiScanCache != null) {
                                    ArrayList wifiList = wifiScanCache.wifiList;
                                    if (wifiList != null) {
                                        wifiList.clear();
                                    }
                                    listener.wifiScanCache.lastResult = null;
                                    listener.wifiScanCache.lastScanTime = -1L;
                                    LogUtils.d("CollectorWifiRadioCenter clearWifiList");
                                }
                            }
                            return;
                        default:
                            return;
                    }
                } catch (Throwable th) {
                    LogUtils.log(th);
                    return;
                }
            default:
                super.handleMessage(message);
                return;
        }
    }

    /**
     * For type 7 this replaces normal dispatch: message callbacks and handleMessage never run, and
     * every what other than 19 is dropped. Other types use Handler's standard dispatch.
     */
    @Override // android.os.Handler
    public final void dispatchMessage(Message message) {
        switch (this.handlerType) {
            case 7:
                if (message.what != 19) {
                    return;
                }
                // obj carries the id string, and arg1 selects one of six branches.
                String _imei = (String) message.obj;
                int type = message.arg1;
                // The whole check-and-request sequence runs under the lock on B.class.
                synchronized (B.class) {
                    // Nothing happens unless i returns true for the id. Then a value from d below
                    // 10 leads to a request; otherwise k is called on the id instead.
                    if (B.e(((H) this.target).b).i(_imei)) {
                        if (B.e(((H) this.target).b).d(_imei) < 10) {
                            String reason = "";
                            // reason comes from the third_sync_reason key and is sent only for
                            // arg1 values 2, 4 and 5.
                            if (message.getData() != null) {
                                reason = message.getData().getString("third_sync_reason");
                            }
                            // Each arg1 value n from 0 to 5 proceeds only when f(n + 1) returns
                            // syncing, then calls k with n + 1; for example, arg1 2 checks f(3)
                            // and calls k(id, 3, false, params). Values 0 and 1 pass true and no
                            // params, while 2 to 5 pass false with params from t.j.
                            if (type == 0 && "syncing".equals(B.e(((H) this.target).b).f(1))) {
                                ((H) this.target).k(_imei, 1, true, null);
                            } else if (1 == type && "syncing".equals(B.e(((H) this.target).b).f(2))) {
                                ((H) this.target).k(_imei, 2, true, null);
                            } else if (2 == type && "syncing".equals(B.e(((H) this.target).b).f(3))) {
                                HashMap params = t.j(((H) this.target).b, p.ASSEMBLE_PUSH_HUAWEI);
                                params.put("third_sync_reason", reason);
                                ((H) this.target).k(_imei, 3, false, params);
                            } else if (3 == type && "syncing".equals(B.e(((H) this.target).b).f(4))) {
                                H syncRequester = (H) this.target;
                                syncRequester.k(_imei, 4, false, t.j(syncRequester.b, p.ASSEMBLE_PUSH_FCM));
                            } else if (4 == type && "syncing".equals(B.e(((H) this.target).b).f(5))) {
                                HashMap params = t.j(((H) this.target).b, p.ASSEMBLE_PUSH_COS);
                                params.put("third_sync_reason", reason);
                                ((H) this.target).k(_imei, 5, false, params);
                            } else if (5 == type && "syncing".equals(B.e(((H) this.target).b).f(6))) {
                                HashMap params = t.j(((H) this.target).b, p.ASSEMBLE_PUSH_FTOS);
                                params.put("third_sync_reason", reason);
                                ((H) this.target).k(_imei, 6, false, params);
                            }
                            // j is called on the id after the branches, even when no arg1 branch
                            // matched.
                            B.e(((H) this.target).b).j(_imei);
                            return;
                        }
                        B.e(((H) this.target).b).k(_imei);
                        return;
                    }
                    return;
                }
            default:
                super.dispatchMessage(message);
                return;
        }
    }
}
