/*
 * Runs one request as an Rx source: it first sends the request over the tunnel service and, when
 * failover is allowed, retries it over HTTP after a failure or after a failover delay timer fires.
 * `call` picks the mode and starts the tunnel attempt, and `FailoverSubscriber` reacts to the
 * tunnel results and may start the HTTP retry. Whichever path ends the request calls
 * `deliverSuccess` or `deliverFailure`. Those two methods and `finish` synchronize on this
 * instance and check `finished`, so the downstream subscriber gets exactly one `onNext` and
 * `onCompleted`. `finish` then reports the timing of each path to the monitor service.
 */
package com.dianping.nvnetwork.failover;

import com.dianping.nvlbservice.SafeSubscriber;
import com.dianping.nvnetwork.ConfigManager;
import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.Response;
import com.dianping.nvnetwork.ResponseData;
import com.dianping.nvnetwork.http.HttpExecutor;
import com.dianping.nvnetwork.tunnel2.TunnelService;
import com.meituan.metrics.DebugCallback;
import com.meituan.metrics.ObjectHolder;
import com.meituan.metrics.view.event.EventDelegate;
import com.meituan.passport.login.LoginManager;
import com.meituan.privacy.AppUiUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public final class FailoverCall implements Observable.OnSubscribe {
    /**
     * `status` values describe the first attempt, which is the tunnel one.
     */
    static final int STATUS_RUNNING = 1;
    static final int STATUS_COMPLETED = 3;
    static final int STATUS_ERROR = -1;

    /**
     * `state` values describe the HTTP retry; its error value is `STATUS_ERROR`, which
     * `deliverFailure` and `finish` compare it with.
     */
    static final int STATE_RUNNING = 1;
    static final int STATE_COMPLETED = 3;

    /**
     * Failover delay in milliseconds, used when the configured delay is below 1500.
     */
    private static final int THE_TIMEOUT_TIME = 2 * 1000;

    public final Observable timerObservable;

    public final Request request;
    public final HttpExecutor httpService;
    public final TunnelService tunnelService;

    /**
     * Guards starting the HTTP retry. It is a different monitor from the instance lock that
     * `deliverSuccess`, `deliverFailure` and `finish` hold.
     */
    public final Object lock = new Object();

    public Subscriber subscriber;
    /**
     * Set once by `finish`; both deliver methods return early when it is true, which blocks a
     * second emission.
     */
    public boolean finished = false;

    public FailoverSubscriber responseSubscriber;
    public DelegatingSubscriber retrySubscriber;

    public Subscription timeoutSubscription;
    public Subscription timerSubscription;

    public final Response fallbackResponse;
    public Response failResponse;
    public Response successResponse;
    /**
     * `lastResponse` is what `deliverFailure` emits, while `latestResponse` keeps the failed
     * tunnel response for error reporting.
     */
    public Response lastResponse;
    public Response latestResponse;

    public boolean failed;

    public int state;
    public int status;
    /**
     * Zero means the HTTP retry has not started; a non-zero value also serves as the start time
     * for the retry's monitor report.
     */
    public volatile long firstFailTime;
    public volatile long startTime;

    {
        int delay = ConfigManager.getInstance().failoverDelay;
        // For example, a configured delay of 1000 gives a 2000 ms timer, and 3000 stays 3000.
        int timeout = delay < 1500 ? THE_TIMEOUT_TIME : delay;
        timerObservable = Observable.timer(timeout, TimeUnit.MILLISECONDS)
                .map(new LoginManager(this)).observeOn(Schedulers.immediate());

        ResponseData data = new ResponseData();
        data.statusCode = -170;
        data.error = "inner error 01";
        fallbackResponse = new Response(data);
    }

    public FailoverCall(Request request, HttpExecutor httpService, TunnelService tunnelService) {
        this.request = request;
        this.httpService = httpService;
        this.tunnelService = tunnelService;
    }

    @Override
    public void call(Object o) {
        subscriber = (Subscriber) o;
        // A subscriber that has already unsubscribed gets nothing and no work is started.
        if (!subscriber.isUnsubscribed()) {
            // A refused request is answered at once with a synthetic -389 response and never
            // reaches the network.
            if (request.isRefused()) {
                ResponseData data = new ResponseData();
                data.statusCode = -389;
                data.error = "Refused";
                lastResponse = new Response(data);
                lastResponse.tunnel = getTunnelType();
                subscriber.onNext(lastResponse);
                subscriber.onCompleted();
                cancelSubscriptions();
                if (request.samplingRate() > 0) {
                    NVGlobal.monitorService().pv4(0, NVGlobal.monitorService().getCommand(request.url()), 0, getTunnelType(), -389, 0, 0, 0, "", "url refused", 1);
                }
            } else {
                // Overall deadline: a request timeout of 0 or less falls back to the configured
                // default.
                int timeout = request.timeout() > 0 ? request.timeout() : ConfigManager.getInstance().defaultTimeout();
                timerSubscription = Observable.timer(timeout, TimeUnit.MILLISECONDS)
                        .map(new ObjectHolder(4, FailoverCall.this)::onTimeout).subscribe(new SafeSubscriber(1));

                // Single-path mode covers TCP-only requests, requests with failover off, and POST,
                // PUT or DELETE without post-failover. Here the subscriber cannot retry and no
                // failover delay timer runs.
                if (request.isOnlyTcp() ||
                        !request.isFailOver() ||
                        (!request.isPostFailOver() && (request.method().equals("POST") || request.method().equals("PUT") || request.method().equals("DELETE")))) {
                    responseSubscriber = new FailoverSubscriber(FailoverCall.this, request.isOnlyTcp());
                    startTime = System.currentTimeMillis();
                    status = STATUS_RUNNING;
                    // `onErrorReturn` turns a tunnel error into a value from `EventDelegate`, so
                    // this path reaches `onNext` rather than `onError`.
                    tunnelService.exec(request).onErrorReturn(new EventDelegate(this)).subscribe(responseSubscriber);
                } else {
                    responseSubscriber = new FailoverSubscriber(FailoverCall.this);
                    startTime = System.currentTimeMillis();
                    status = STATUS_RUNNING;
                    tunnelService.exec(request).subscribe(responseSubscriber);
                    // The failover delay timer starts only in retry mode; the subscriber cancels
                    // it on the first failure.
                    timeoutSubscription = timerObservable.subscribe(new SafeSubscriber(1));
                }
            }
        }
    }

    public static void deliverSuccess(FailoverCall task, Subscriber subscriber) {
        // Synchronizing on the task serializes this method with `deliverFailure` and `finish`, so
        // only the first path to arrive delivers.
        synchronized (task) {
            if (task.finished) {
                return;
            }
            task.successResponse.tunnel = task.getTunnelType();
            subscriber.onNext(task.successResponse);
            subscriber.onCompleted();
            task.cancelSubscriptions();
            task.finish(null);
            DebugCallback.postDebugData(null);
            AppUiUtils.reportSharkError(task.request, task.latestResponse, task.successResponse);
        }
    }

    public static void deliverFailure(FailoverCall task, Subscriber subscriber, Throwable e) {
        synchronized (task) {
            if (task.finished) {
                return;
            }
            // Failure is final only when the subscriber marked it so, or when both the tunnel
            // attempt and the HTTP retry are in error. Otherwise this call does nothing and a
            // pending path will decide.
            if (task.failed || (task.state == STATUS_ERROR && task.status == STATUS_ERROR)) {
                // With no recorded response, a -170 "Fail" response is emitted so that the
                // subscriber still gets a value.
                if (task.lastResponse == null) {
                    ResponseData data = new ResponseData();
                    data.statusCode = -170;
                    data.error = "Fail";
                    task.lastResponse = new Response(data);
                }
                task.lastResponse.tunnel = task.getTunnelType();
                subscriber.onNext(task.lastResponse);
                subscriber.onCompleted();
                task.cancelSubscriptions();
                task.finish(e);
                DebugCallback.postDebugData(null);
                AppUiUtils.reportSharkError(task.request, task.latestResponse, task.failResponse);
            }
        }
    }

    /**
     * Renders the full stack trace into a string; the writer is closed even if printing throws.
     */
    public static String stackTraceOf(Throwable throwable) {
        StringWriter result = new StringWriter();
        PrintWriter printWriter = new PrintWriter(result);
        try {
            throwable.printStackTrace(printWriter);
            return result.toString();
        } finally {
            printWriter.close();
        }
    }

    /**
     * Each handle is unsubscribed only if it was created and is still active, so repeated calls do
     * no harm.
     */
    public void cancelSubscriptions() {
        if (responseSubscriber != null && !responseSubscriber.isUnsubscribed()) {
            responseSubscriber.unsubscribe();
        }
        if (retrySubscriber != null && !retrySubscriber.isUnsubscribed()) {
            retrySubscriber.unsubscribe();
        }
        if (timeoutSubscription != null && !timeoutSubscription.isUnsubscribed()) {
            timeoutSubscription.unsubscribe();
        }
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    /**
     * Reports at most once, because later calls see `finished`.
     */
    public synchronized void finish(Throwable e) {
        if (finished) {
            return;
        }
        finished = true;
        // Flag 1 covers the tunnel attempt measured from `startTime`: a still-running attempt is
        // reported as -171, and any other status, such as the 0 of a refused request, reports
        // nothing.
        switch (status) {
            case STATUS_RUNNING:
                reportMonitor(1, startTime, -171, e);
                break;
            case STATUS_COMPLETED:
                reportMonitor(1, startTime, successResponse != null ? successResponse.statusCode() : 0, e);
                break;
            case STATUS_ERROR:
                reportMonitor(1, startTime, latestResponse != null ? latestResponse.statusCode() : -170, e);
                break;
        }

        // Flag 0 covers the HTTP retry measured from `firstFailTime`; `state` stays 0 when no
        // retry began, so nothing is reported.
        switch (state) {
            case STATE_RUNNING:
                reportMonitor(0, firstFailTime, -171, e);
                break;
            case STATE_COMPLETED:
                reportMonitor(0, firstFailTime, successResponse != null ? successResponse.statusCode() : 0, e);
                break;
            case STATUS_ERROR:
                reportMonitor(0, firstFailTime, failResponse != null ? failResponse.statusCode() : -170, e);
                break;
        }
    }

    /**
     * Returns 5 only when QUIC is enabled in config and the request is QUIC-only, and 2 otherwise.
     */
    public int getTunnelType() {
        if (ConfigManager.getInstance().quicEnabled && request != null && request.isOnlyQuic()) {
            return 5;
        }
        return 2;
    }

    public synchronized void reportMonitor(int flag, long start, int statusCode, Throwable e) {
        // Reporting is skipped unless failover monitoring is on, the request exists, it is
        // sampled, and its command is in the configured set.
        if (!ConfigManager.getInstance().failoverMonitorEnabled || request == null || request.samplingRate() <= 0) {
            return;
        }

        try {
            String command = NVGlobal.monitorService().getCommand(request.url());
            if (!ConfigManager.getInstance().failoverMonitorCommands.contains(command)) {
                return;
            }
            com.dianping.monitor.MonitorService monitorService = NVGlobal.monitorService();
            if (monitorService != null) {
                long now = System.currentTimeMillis();
                // Skips the report when the clock has not passed `start`, which keeps the duration
                // positive. For example, a start 350 ms ago yields a duration of 350.
                if (now > start) {
                    int duration = (int) (now - start);
                    String error = "";
                    if (e != null) {
                        String throwable = stackTraceOf(e);
                        error = "exception:" + e.getClass() + ",errorMessage:" + URLEncoder.encode(throwable) + " , url: " + request.url();
                    }
                    monitorService.pv4(0, "failover://" + command, 0, flag, statusCode, 0, 0, duration, "", error);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
