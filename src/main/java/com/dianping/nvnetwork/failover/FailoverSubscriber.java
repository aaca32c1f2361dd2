/*
 * Receives the tunnel service's responses for a `FailoverCall` and decides between success, an
 * HTTP retry, and final failure. It writes `status`, `state`, the response fields and
 * `firstFailTime` on the shared task, then hands delivery to `FailoverCall.deliverSuccess` or
 * `deliverFailure`. Starting the HTTP retry happens under `task.lock` and only while
 * `firstFailTime` is 0, so at most one retry subscriber is created per task.
 */
package com.dianping.nvnetwork.failover;

import android.text.TextUtils;

import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.TextLogCache;
import com.dianping.nvnetwork.http.impl.RxDefaultHttpService;
import com.dianping.nvnetwork.mol.RPCTask;
import com.meituan.metrics.DebugCallback;

import rx.Subscriber;
import rx.Subscription;

public final class FailoverSubscriber extends Subscriber {
    public final FailoverCall task;
    /**
     * `canRetry` is true only for the one-argument constructor; that path retries over HTTP on any
     * non-success result.
     */
    public final boolean canRetry;
    public final boolean onlyTcp;

    public FailoverSubscriber(final FailoverCall task) {
        this.task = task;
        this.canRetry = true;
        this.onlyTcp = false;
    }

    /**
     * Single-path mode: this subscriber never retries on its own, but unless `onlyTcp` is set it
     * may switch to HTTP for the status codes listed in `onNext`.
     */
    public FailoverSubscriber(final FailoverCall task, boolean onlyTcp) {
        this.task = task;
        this.canRetry = false;
        this.onlyTcp = onlyTcp;
    }

    @Override
    public void onCompleted() {
        // do nothing
    }

    @Override
    public void onError(final Throwable e) {
        // After the downstream has unsubscribed, all of the task's subscriptions are cancelled
        // instead of delivering.
        if (task.subscriber.isUnsubscribed()) {
            task.cancelSubscriptions();
            return;
        }

        if (canRetry) {
            task.status = FailoverCall.STATUS_ERROR;
            synchronized (task.lock) {
                // Only the first failure starts the HTTP retry: it cancels the failover delay
                // timer, records `firstFailTime` and sets `state` to running.
                if (task.firstFailTime == 0) {
                    Subscription timeoutSubscription = task.timeoutSubscription;
                    if (timeoutSubscription != null && !timeoutSubscription.isUnsubscribed()) {
                        task.timeoutSubscription.unsubscribe();
                    }
                    task.firstFailTime = System.currentTimeMillis();
                    task.state = FailoverCall.STATE_RUNNING;
                    task.retrySubscriber = new DelegatingSubscriber(0, task);
                    task.httpService.exec(task.request).subscribeOn(RxDefaultHttpService.scheduler).subscribe(task.retrySubscriber);
                    DebugCallback.postDebugData(null);
                }
            }
            // Because `state` is now running, this normally delivers nothing and leaves the
            // outcome to the HTTP retry.
            FailoverCall.deliverFailure(task, task.subscriber, e);
        } else {
            // Without retry the failure is final, and `deliverFailure` emits `lastResponse` or its
            // -170 fallback.
            task.failed = true;
            FailoverCall.deliverFailure(task, task.subscriber, e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object o) {
        Response response = (Response) o;
        final boolean unsubscribed = task.subscriber.isUnsubscribed();
        if (unsubscribed) {
            task.cancelSubscriptions();
            return;
        }
        // A 9999 response cancels the failover delay timer if no failure has happened yet, then
        // returns without delivering, so the request keeps waiting.
        if (response.statusCode() == 9999) {
            synchronized (task.lock) {
                if (task.firstFailTime == 0) {
                    Subscription timeoutSubscription = task.timeoutSubscription;
                    if (timeoutSubscription != null && !timeoutSubscription.isUnsubscribed()) {
                        task.timeoutSubscription.unsubscribe();
                    }
                }
            }
            return;
        }
        TextLogCache.get(task.request.reqId()).mark("tf");
        RPCTask.finReq(task.request.traceId(),
                TextUtils.isEmpty(task.request.catCommand()) ? NVGlobal.monitorService().getCommand(task.request.url()) : task.request.catCommand());
        // A successful response ends the request right away, even while an HTTP retry is still
        // pending, because `deliverSuccess` cancels it.
        if (response.isSuccess()) {
            task.status = FailoverCall.STATUS_COMPLETED;
            task.successResponse = response;
            FailoverCall.deliverSuccess(task, task.subscriber);
            return;
        }
        boolean switchable = false;
        // TCP-only requests skip both switching and retry and go straight to final failure below.
        if (!onlyTcp) {
            if (!canRetry) {
                int statusCode = response.statusCode();
                // status codes for which the request is retried over HTTP
                switch (statusCode) {
                    case -142:
                    case -141:
                    case -140:
                    case -155:
                    case -154:
                    case -153:
                    case -162:
                    case -157:
                    case -150:
                    case -148:
                    case -146:
                        switchable = true;
                        break;
                    default:
                        switchable = false;
                }
                // Each switch to HTTP can be counted in the monitor under one of two command names
                // chosen by config, with the time since `startTime`.
                if (switchable && ConfigManager.getInstance().reportCipToHttp) {
                    com.dianping.monitor.MonitorService monitorService = NVGlobal.monitorService();
                    if (monitorService != null) {
                        String url;
                        if (ConfigManager.getInstance().cipToHttpV1) {
                            url = "SHARK_CIP_TO_HTTP_V1";
                        } else {
                            url = "SHARK_CIP_TO_HTTP";
                        }
                        long duration = System.currentTimeMillis() - task.startTime;
                        monitorService.pv4(0, url, 0, task.getTunnelType(), statusCode, 0, 0, (int) duration, "", "");
                    }
                }
            }
            // The tunnel response is kept as `lastResponse` so that it can still be emitted if the
            // HTTP retry later fails too.
            if (canRetry || switchable) {
                task.lastResponse = response;
                task.latestResponse = response;
                task.status = FailoverCall.STATUS_ERROR;
                synchronized (task.lock) {
                    if (task.firstFailTime == 0) {
                        Subscription timeoutSubscription = task.timeoutSubscription;
                        if (timeoutSubscription != null && !timeoutSubscription.isUnsubscribed()) {
                            task.timeoutSubscription.unsubscribe();
                        }
                        task.firstFailTime = System.currentTimeMillis();
                        task.state = FailoverCall.STATE_RUNNING;
                        task.retrySubscriber = new DelegatingSubscriber(0, task);
                        task.httpService.exec(task.request).subscribeOn(RxDefaultHttpService.scheduler).subscribe(task.retrySubscriber);
                        DebugCallback.postDebugData(null);
                    }
                }
                // Passing a null throwable means this failure carries a response rather than an
                // exception.
                FailoverCall.deliverFailure(task, task.subscriber, null);
                return;
            }
        }
        // Every other non-success response is final: `failed` makes `deliverFailure` emit this
        // response.
        task.status = FailoverCall.STATUS_ERROR;
        task.lastResponse = response;
        task.failed = true;
        FailoverCall.deliverFailure(task, task.subscriber, null);
    }
}
