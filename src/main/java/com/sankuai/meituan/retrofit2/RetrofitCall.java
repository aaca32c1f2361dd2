/*
 * Runs one HTTP request: it builds the request with requestFactory, passes it through the
 * interceptor list to a raw call from callFactory, and turns the raw response into a Response with
 * responseConverter. Each instance may be executed once, either synchronously through execute or
 * on callbackExecutor through enqueue; clone gives a fresh copy. The request, executed and failure
 * fields are guarded by this call's monitor, and rawCall is published under the same lock so that
 * cancel can reach an in-flight call. During execution an ExecutionContext is bound to the running
 * thread and removed afterwards.
 */
package com.sankuai.meituan.retrofit2;

import android.text.TextUtils;

import androidx.media3.common.util.n;
import com.dianping.logreportswitcher.utils.DistributionInfo;
import com.meituan.android.yoda.model.behavior.tool.SensorProbeCollector;
import com.meituan.passport.DualSourceLoader;
import com.sankuai.meituan.retrofit2.exception.ConversionException;
import com.sankuai.meituan.retrofit2.ext.ExecutionContext;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class RetrofitCall implements Call {

    public final RequestFactory requestFactory;
    public final CallFactory callFactory;
    public final Converter responseConverter;
    public final Executor callbackExecutor;
    public final List applicationInterceptors;
    public final List networkInterceptors;
    public final String baseUrl;
    /**
     * Volatile so that a cancel from another thread is seen by executeRawCall and by the enqueue
     * task without taking the lock.
     */
    public volatile boolean canceled;

    /**
     * Request built once by requestFactory and reused by request(), execute and enqueue; the copy
     * carrying the exec-time header is never stored here.
     */
    public Request request;
    public boolean executed;

    /**
     * Stays -1 until a conversion succeeds, and then holds the milliseconds from the start of
     * parseResponse to the end of conversion.
     */
    public long conversionTimeMillis = -1;

    /**
     * The request last given to executeWithDowngrade, after the interceptors and any http
     * downgrade. This is what the monitor and callback dispatchers receive, and it is null if the
     * call fails before reaching execution.
     */
    public Request    lastRequest;

    public RawCall rawCall;

    /**
     * Remembered creation failure, either an IOException or a RuntimeException, replayed by later
     * request() or execute calls instead of building the request again.
     */
    public Exception failure;

    public RetrofitCall(RequestFactory requestFactory, CallFactory callFactory, Converter responseConverter,
                 List applicationInterceptors, List networkInterceptors, Executor callbackExecutor, String baseUrl) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
        this.applicationInterceptors = applicationInterceptors;
        this.networkInterceptors = networkInterceptors;
        this.callbackExecutor = callbackExecutor;
        this.baseUrl = baseUrl;
    }

    /**
     * The raw call is stored under the lock before the cancel flag is checked. cancel() sets the
     * flag before reading rawCall, so either cancel sees the new call or this check sees the flag,
     * and a cancel racing with startup is never lost.
     */
    public RawResponse executeRawCall(Request request) throws IOException {
        RawCall call2 = null;

        // synchronized (this) only for setting rawCall var
        synchronized (this) {
            call2 = callFactory.get(request);
            rawCall = call2;
        }
        if (call2 == null) {
            throw new NullPointerException("Call.Factory returned null.");
        }

        if (canceled) {
            call2.cancel();
        }
        RawResponse rawResponse = call2.execute();

        return rawResponse;
    }

    public RawResponse executeWithDowngrade(Request request, boolean isDowngrade) throws IOException {
        // Decided from the URL as it arrives; a null URL counts as not https, so no downgrade is
        // tried.
        boolean requestUseHttps = request.url() != null ? request.url().contains("https://") : false;
        this.lastRequest = request;
        RawResponse rawResponse;
        try {
            if (!isDowngrade && request.isAutoDowngrade()) {
            }

            if (request.origin() != null) {
                RequestBusinessInfo requestBusinessInfo = request.origin();
                // Fills the business info's URL only when it is empty, so a URL set earlier is
                // kept across the retry.
                if (TextUtils.isEmpty(requestBusinessInfo.url)) {
                    requestBusinessInfo.url = request.url();
                }
            }
            return this.executeRawCall(request);
        } catch (IOException e) {
            if (!isDowngrade && request.isAutoDowngrade() && requestUseHttps) {
                // retry once over plain http
                request = request.newBuilder().url(request.url().replace("https://", "http://")).build();
                rawResponse = this.executeWithDowngrade(request, true);
                return rawResponse;
            } else {
                throw e;
            }
        }

    }

    /**
     * Interceptors run in this order: application, network, ChannelLocks, then GzipInterceptor
     * when the request asks for gzip. The first interceptor is called here with a chain built from
     * this call, index 1, the request and the full list.
     */
    public RawResponse interceptAndExecute(Request request) throws IOException{
        List list;
        list = new ArrayList();
        list.addAll(this.applicationInterceptors);
        list.addAll(this.networkInterceptors);
        list.add(new ChannelLocks());
        if (request.isOpenGzip()) {
            list.add(new GzipInterceptor());
        }

        RawResponse rawResponse;
        if (list.size() > 0) {
            n chain = new n(this, 1, request, list);
            rawResponse = ((Interceptor) list.get(0)).intercept(chain);
        } else {
            rawResponse = this.executeWithDowngrade(request, false);
        }
        // Responses whose URL is not matched by TunnelLogFilter are returned wrapped in a
        // SensorProbeCollector carrying a DistributionInfo with that URL; matched responses are
        // returned unchanged.
        if (rawResponse != null && !TunnelLogFilter.matches(rawResponse.url())) {
            SensorProbeCollector wrapped = new SensorProbeCollector();
            wrapped.holder = null;
            wrapped.distributionInfo = null;
            wrapped.response = rawResponse;
            DistributionInfo info = new DistributionInfo(11, false);
            info.status = -1;
            info.url = null;
            info.detail = null;
            String url = rawResponse.url();
            synchronized (info) {
                info.url = url;
            }
            wrapped.distributionInfo = info;
            InfoHolder holder = (InfoHolder) wrapped.holder;
            if (holder != null) {
                holder.info = info;
                InfoTarget target = holder.target;
                if (target != null) {
                    target.info = info;
                }
            }
            return wrapped;
        }
        return rawResponse;

    }

    /**
     * The flag is set before rawCall is read; this order works with the check in executeRawCall.
     * Errors from the raw call's cancel are swallowed, so cancel never throws from there.
     */
    @Override
    public void cancel() {
        canceled = true;

        RawCall call2;
        synchronized (this) {
            call2 = rawCall;
        }
        if (call2 != null) {
            try {
                call2.cancel();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /**
     * Codes that ResponseHelper rejects yield an error Response built from a copy of the body, and
     * the original body is closed in finally. Codes 204 and 205 close the body and succeed with a
     * null value. Any other code goes through the converter, and a conversion failure is reported
     * as a ConversionException and thrown.
     */
    public Response parseResponse(RawResponse rawResponse){
        long timestamp = System.currentTimeMillis();
        ResponseBody responseBody = rawResponse.body();

        DualSourceLoader dualSourceLoader = new DualSourceLoader();
        dualSourceLoader.primary = rawResponse;
        dualSourceLoader.secondary = rawResponse.body();

        int code = rawResponse.code();
        if (!ResponseHelper.isSuccessful(code)){
            try {
                ResponseBody body = ResponseHelper.copyBody(responseBody);
                return Response.error(body, dualSourceLoader);
            } finally {
                responseBody.close();
            }
        }

        if (code != 204 && code != 205) {
            Object body;
            try {
                body = responseConverter.convert(responseBody);
                com.sankuai.meituan.retrofit2.Retrofit.RequestMonitorDispatcher.onConvertSuccess(this, lastRequest);
                conversionTimeMillis = System.currentTimeMillis() - timestamp;
            } catch (Throwable e) {
                ConversionException conversionException = new ConversionException("Conversion failed", e);
                com.sankuai.meituan.retrofit2.Retrofit.RequestMonitorDispatcher.onConvertError(this, lastRequest, conversionException);

                throw conversionException;
            }
            return Response.success(body, dualSourceLoader);
        } else {
            responseBody.close();
            return Response.success(null, dualSourceLoader);
        }
    }

    /**
     * The timestamp is taken on the caller's thread, so the retrofit_exec_time header records when
     * enqueue was called, not when the executor started the task. Request creation, network work,
     * conversion and every callback all run on the executor thread.
     */
    @Override
    public void enqueue(final com.sankuai.meituan.retrofit2.Callback callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
        final long timestamp = System.currentTimeMillis();
        callbackExecutor.execute(new Runnable() {
            @Override
            public void run() {

                ExecutionContext ctx = new ExecutionContext();
                ExecutionContext.CURRENT.set(ctx);

                try {

                    // A call canceled before its task starts fails here without being marked
                    // executed.
                    if (canceled) {
                        callback.onFailure(RetrofitCall.this, new IOException("Request canceled before executing."));
                        return;
                    }

                    Request request;
                    synchronized (RetrofitCall.this) {
                        // This exception is caught by the outer catch below, so a second enqueue
                        // reaches the callback's onFailure instead of the caller.
                        if (executed) {
                            throw new IllegalStateException("Already executed.");
                        }
                        executed = true;

                        if (failure != null) {
                            callback.onFailure(RetrofitCall.this, failure);
                            return;
                        }

                        try {
                            if (RetrofitCall.this.request == null) {
                                request = requestFactory.create();
                                RetrofitCall.this.request = request;
                            } else {
                                request = RetrofitCall.this.request;
                            }
                        } catch (IOException | RuntimeException e) {
                            failure = e;
                            com.sankuai.meituan.retrofit2.Retrofit.RequestCallbackDispatcher.onError(RetrofitCall.this, lastRequest, e);
                            callback.onFailure(RetrofitCall.this, e);
                            return;
                        }
                    }

                    request = request.newBuilder()
                            .addHeader("retrofit_exec_time", String.valueOf(timestamp))
                            .build();


                    RawResponse rawResponse = interceptAndExecute(request);
                    Response response = parseResponse(rawResponse);
                    // If the success dispatch or onResponse throws, onFailure is called as well,
                    // so one callback can see both onResponse and onFailure.
                    try {
                        Retrofit.RequestCallbackDispatcher.onSuccess(RetrofitCall.this, lastRequest, response, conversionTimeMillis);
                        callback.onResponse(RetrofitCall.this, response);
                    } catch (final Throwable e) {
                        com.sankuai.meituan.retrofit2.Retrofit.RequestCallbackDispatcher.onError(RetrofitCall.this, lastRequest, e);
                        callback.onFailure(RetrofitCall.this, e);
                    }

                } catch (final Throwable e) {
                    com.sankuai.meituan.retrofit2.Retrofit.RequestCallbackDispatcher.onError(RetrofitCall.this, lastRequest, e);
                    callback.onFailure(RetrofitCall.this, e);
                } finally {
                    // Removing the thread-local keeps this context from leaking into the next task
                    // run on a pooled executor thread.
                    ExecutionContext.CURRENT.remove();
                }
            }
        });
    }

    /**
     * The copy shares configuration only; its request, failure, executed flag and cancel flag
     * start empty, so it can run again.
     */
    @Override
    public Call clone() {
        return new RetrofitCall(requestFactory, callFactory, responseConverter, applicationInterceptors,
                networkInterceptors, callbackExecutor, baseUrl);
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Builds the request lazily and caches it. A RuntimeException is rethrown as is, while an
     * IOException is wrapped in a RuntimeException; both are remembered, so later calls fail the
     * same way without calling requestFactory again.
     */
    @Override
    public synchronized Request request() {
        Request pRequest = request;
        if (pRequest != null) return pRequest;


        // Re-throw previous failures if this isn't the first attempt.
        if (failure != null) {
            if (failure instanceof IOException) {
                throw new RuntimeException("Unable to create request.", failure);
            } else {
                throw (RuntimeException) failure;
            }
        }


        // Create and remember either the RuntimeException or IOException for future failures,
        // initially creating the request.
        try {
            return request = requestFactory.create();
        } catch (final RuntimeException e) {
            failure = e;
            throw e;
        } catch (IOException e) {
            failure = e;
            throw new RuntimeException("Unable to create request.", e);
        }
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    /**
     * Runs synchronously on the caller's thread. A remembered failure is rethrown with its
     * original type, and creation errors thrown here bypass the onError dispatch because they
     * occur before the try block below.
     */
    @Override
    public Response execute() throws IOException {
        final long timestamp = System.currentTimeMillis();

        Request request;
        synchronized (RetrofitCall.this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;

            if (failure != null) {
                if (failure instanceof IOException) {
                    throw (IOException) failure;
                } else {
                    throw (RuntimeException) failure;
                }
            }

            try {
                if (RetrofitCall.this.request == null) {
                    request = requestFactory.create();
                    RetrofitCall.this.request = request;
                } else {
                    request = RetrofitCall.this.request;
                }
            } catch (IOException|RuntimeException e) {
                failure = e;
                throw e;
            }
        }
        ExecutionContext ctx = new ExecutionContext();
        ExecutionContext.CURRENT.set(ctx);
        try {
            // The header goes on a new request, so the stored request field stays without it.
            request = request.newBuilder()
                    .addHeader("retrofit_exec_time", String.valueOf(timestamp))
                    .build();


            RawResponse rawResponse = interceptAndExecute(request);

            Response response = parseResponse(rawResponse);

            Retrofit.RequestCallbackDispatcher.onSuccess(RetrofitCall.this, lastRequest, response, conversionTimeMillis);
            return response;

        } catch (final Throwable e) {
            com.sankuai.meituan.retrofit2.Retrofit.RequestCallbackDispatcher.onError(RetrofitCall.this, lastRequest, e);
            throw e;
        } finally {
            ExecutionContext.CURRENT.remove();
        }
    }
}
