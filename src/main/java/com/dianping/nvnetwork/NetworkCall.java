/*
 * Performs one request when its Observable is subscribed. call applies the debug error-count,
 * error-rate and delay switches, rebuilds the request and starts a RealChainStep at index 0 over
 * the interceptor list fixed in the constructor. onCacheResponse either emits a cached answer or
 * falls through to the fork manager's exec, whose answers go to onNetworkResponse. onResponse
 * records the final answer and posts a save message to the main-looper handler. Timing marks live
 * in the request's TextLog, and the static helpers turn them into an interval model and an
 * end-to-end report string.
 */
package com.dianping.nvnetwork;

import com.xiaomi.push.service.S;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N;
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public final class NetworkCall implements Observable.OnSubscribe {
    public static final LinkedList pendingCalls = new LinkedList();
    public static final Random random = new Random();
    public static final Random seededRandom = new Random(System.currentTimeMillis());
    public Request currentRequest;
    public Response currentResponse;
    public long dispatchTime;
    public long finishTime;
    public final com.sankuai.meituan.location.collector.provider.MessageHandler handler;
    public List<RxInterceptor> interceptors;
    public final boolean retryEnabled;
    public final Request request;
    public final com.dianping.nvnetwork.fork.HttpServiceRouter forkManager;
    public final com.xiaomi.mipush.sdk.k contextHolder;
    public final long createTime;
    public com.dianping.nvnetwork.cache.BaseCache cacheManager;

    public NetworkCall(Request request, com.dianping.nvnetwork.fork.HttpServiceRouter httpServiceRouter, com.xiaomi.mipush.sdk.k kVar, ArrayList arrayList, boolean z) {
        this.handler = new com.sankuai.meituan.location.collector.provider.MessageHandler(this, com.dianping.nvnetwork.util.ThreadUtil.getMainLooper(), 2);
        this.request = request;
        this.forkManager = httpServiceRouter;
        this.contextHolder = kVar;
        this.cacheManager = kVar.cache();
        // disableInterceptors 1 drops every interceptor and 2 keeps only the executor's list; 0
        // appends the global interceptors after the executor's own.
        if (request.getDisableInterceptors() != 0) {
            if (request.getDisableInterceptors() == 1) {
                this.interceptors = Collections.EMPTY_LIST;
            } else if (request.getDisableInterceptors() == 2) {
                this.interceptors = arrayList;
            }
        } else {
            if (NVGlobal.globalInterceptors() != null && NVGlobal.globalInterceptors().size() > 0) {
                ArrayList arrayList2 = new ArrayList(arrayList.size() + NVGlobal.globalInterceptors().size());
                this.interceptors = arrayList2;
                arrayList2.addAll(arrayList);
                this.interceptors.addAll(NVGlobal.globalInterceptors());
            } else {
                // With no global interceptors, the executor's own list is used directly rather
                // than copied.
                this.interceptors = arrayList;
            }
        }
        this.retryEnabled = z;
        this.createTime = System.currentTimeMillis();
        // Marks the call's start in the request's TextLog: timestampC gets the nano time before
        // the "cs" entry is appended.
        TextLog textLog = TextLogCache.get(request.reqId());
        System.currentTimeMillis();
        textLog.timestampC = System.nanoTime();
        textLog.appendWithTimestamp("cs");
    }

    /**
     * Copies the TextLog's timing marks into a FullLinkIntervalModel on the response. Each
     * timestamp is divided by 1000 while sequence is multiplied by 1000; for example, a timestampF
     * of 2500000 gives a requestInterval of 2500.
     */
    public static void applyIntervalModel(TextLog textLog, Response response) {
        FullLinkIntervalModel fullLinkIntervalModel = new FullLinkIntervalModel();
        fullLinkIntervalModel.requestCompressInterval = textLog.timestampG / 1000;
        fullLinkIntervalModel.requestEncryptInterval = textLog.timestampH / 1000;
        fullLinkIntervalModel.requestInterval = textLog.timestampF / 1000;
        fullLinkIntervalModel.responseDecompressInterval = textLog.timestampK / 1000;
        fullLinkIntervalModel.responseDecryptInterval = textLog.timestampJ / 1000;
        fullLinkIntervalModel.responseInterval = textLog.timestampL / 1000;
        fullLinkIntervalModel.sharkServerForwardInterval = textLog.sequence * 1000;
        response.setFullLinkIntervalModel(fullLinkIntervalModel);
        fullLinkIntervalModel.toString();
    }

    /**
     * Builds the end-to-end report: the marks go under rt and the log buffer under st, and the
     * JSON text is passed with str to O.j. The empty string comes back when N.y(str) holds, or
     * when the allow-list is non-empty and contains neither "*" nor the b.v value.
     */
    public static String getHttpReportHist(TextLog textLog, String str) {
        HashSet hashSet;
        if (!N.y(str) && ((hashSet = ConfigManager.getInstance().allowedHosts) == null || hashSet.isEmpty() || hashSet.contains("*") || hashSet.contains(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.v(NVGlobal.context())))) {
            Map hashMap = new LinkedHashMap();
            Map hashMap2 = new LinkedHashMap();
            hashMap2.put("ab", str);
            hashMap2.put("st", textLog.buffer);
            hashMap2.put("rt", hashMap);
            hashMap2.put("ty", "e2e");
            // A network level of 0 leaves the code at 5. Otherwise a j.e result of 0 gives 4, 1
            // gives 3, 2 gives 1, 3 gives 2 and anything else 5.
            int i = com.dianping.nvnetwork.shark.monitor.NetMonitor.getInstance().level;
            // map the monitored network quality to the report's level code
            int i2 = 5;
            if (i != 0) {
                int iE = androidx.compose.animation.core.j.e(i);
                if (iE != 0) {
                    i2 = 3;
                    if (iE != 1) {
                        if (iE == 2) {
                            i2 = 1;
                        } else if (iE == 3) {
                            i2 = 2;
                        } else {
                            i2 = 5;
                        }
                    }
                } else {
                    i2 = 4;
                }
            }
            hashMap2.put("nq", i2);
            // bg is added only for client status 10002, and sp only when b.z is false.
            if (NVGlobal.clientStatus() == 10002) {
                hashMap2.put("bg", 1);
            }
            if (!io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.z(NVGlobal.context())) {
                hashMap2.put("sp", io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.v(NVGlobal.context()));
            }
            // Each mark is divided by 1000 and cast to int, so fractions are dropped.
            hashMap.put("qc", (int) (textLog.timestampG / 1000));
            hashMap.put("qe", (int) (textLog.timestampH / 1000));
            hashMap.put("qt", (int) (textLog.timestampF / 1000));
            hashMap.put("sd", (int) (textLog.timestampJ / 1000));
            hashMap.put("sc", (int) (textLog.timestampK / 1000));
            hashMap.put("st", (int) (textLog.timestampL / 1000));
            hashMap.put("qi", (int) (textLog.timestampP / 1000));
            hashMap.put("st2", (int) (textLog.timestampM / 1000));
            hashMap.put("ss", textLog.sequence * 1000);
            return O.j(str, new JSONObject(hashMap2).toString());
        }
        return "";
    }

    /**
     * Counts the bytes of every key and value joined together in the platform default charset; for
     * example, {a: bc} gives 3. A null value counts as the text null, and a null or empty map
     * gives 0.
     */
    public static int headerByteSize(HashMap map) {
        if (map != null && map.size() != 0) {
            StringBuilder sb = new StringBuilder();
            for (String str : (Set<String>) map.keySet()) {
                sb.append(str);
                sb.append((String) map.get(str));
            }
            return sb.toString().getBytes().length;
        }
        return 0;
    }

    /**
     * A fresh cached answer, or any cached answer when cacheOnly, goes out as it is; a stale or
     * missing one sends the request to the network.
     */
    public Observable<Response> onCacheResponse(Request request, Response response, boolean cacheOnly) {
        // With cacheOnly set, even a null response is emitted as it is.
        if (cacheOnly || (response != null && response.isSuccess())) {
            return Observable.just(response);
        }
        // Each answer from forkManager.exec is handed on to onNetworkResponse.
        return forkManager.exec(request).flatMap(networkResponse -> onNetworkResponse(request, networkResponse));
    }

    /** The network answer goes through PikeTaskWrapper's check (a failed CRITICAL request retries from the cache). */
    public Observable<Response> onNetworkResponse(Request request, Object response) {
        return (Observable<Response>) new com.dianping.sdk.pike.PikeTaskWrapper(0, this, request).call(response);
    }

    /**
     * Every answer, from the cache or the network, becomes the call's current response; a good
     * network answer to a request that caches is saved on the main thread (the handler's what 0).
     */
    public void onResponse(Request request, Response response) {
        this.currentResponse = response;
        if (cacheManager != null && request.defaultCacheType() != com.dianping.nvnetwork.cache.CacheType.DISABLED
                && !response.isCache() && response.isSuccess()) {
            // Reached only for a successful non-cache answer whose request's cache type is not
            // DISABLED, so cache hits are never written back.
            ExchangeRecord record = new ExchangeRecord();
            record.request = request;
            record.response = response;
            android.os.Message message = handler.obtainMessage(0, record);
            message.setData(new android.os.Bundle());
            message.sendToTarget();
        }
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        Subscriber subscriberF = (Subscriber) obj;
        // A subscriber that has already unsubscribed gets nothing, not even an error.
        if (subscriberF.isUnsubscribed()) {
            return;
        }
        // Debug fault injection: while the counter is positive, each subscription fails at once
        // and the counter drops by one, so a counter of 3 fails the next three calls.
        if (NVGlobal.debug() && NVGlobal.debugErrorTimes() > 0) {
            subscriberF.onError(new Exception("这是一个模拟网络错误 倒数:" + NVGlobal.debugErrorTimes()));
            NVGlobal.debugErrorTimes();
            NVGlobal.debugErrorTimes(NVGlobal.debugErrorTimes() - 1);
            return;
        }
        // nextInt(100) yields 0 to 99, so a percent p fails draws 0 through p; a p of 10 fails 11
        // draws in 100.
        if (NVGlobal.debug() && NVGlobal.debugErrorPercent() > 0 && random.nextInt(100) <= NVGlobal.debugErrorPercent()) {
            subscriberF.onError(new Exception("这是一个模拟网络错误."));
            return;
        }
        // The debug delay sleeps on the subscribing thread before the chain starts.
        if (NVGlobal.debug() && NVGlobal.debugDelay() > 0) {
            try {
                Thread.sleep(NVGlobal.debugDelay());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The chain works on a freshly built request, kept in currentRequest, rather than on the
        // one given to the constructor.
        Request requestBuild = this.request.newBuilder().build();
        this.currentRequest = requestBuild;
        // The chain starts at interceptor index 0; answers go to S and errors go to the
        // LocateExecutor2 wrapping the subscriber.
        new RealChainStep(this, 0, requestBuild).proceed(this.currentRequest).subscribe(new S(4, this, subscriberF), new com.meituan.android.common.locate.util.LocateExecutor2(subscriberF));
    }
}
