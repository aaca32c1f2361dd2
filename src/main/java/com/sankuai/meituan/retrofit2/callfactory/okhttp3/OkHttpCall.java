/*
 * Runs one HTTP request on an OkHttp client and turns the reply into a RawResponse. When
 * TunnelLogFilter is enabled at construction, the first execute goes through proceed, which wraps
 * the work in a LoggingInterceptor. The intercepted flag then sends any proceed straight back to
 * execute. execute resolves a timeout, builds a RealCall once under the object's lock, and
 * converts the Response through OkHttpCallFactory, while cancel may run from another thread at any
 * time.
 */
package com.sankuai.meituan.retrofit2.callfactory.okhttp3;

import android.text.TextUtils;

import com.sankuai.meituan.retrofit2.Chain;
import com.sankuai.meituan.retrofit2.LoggingInterceptor;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.TunnelLogFilter;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.TimeUnit;

import meituan.okhttp3.OkHttpClient;
import meituan.okhttp3.RealCall;
import meituan.okhttp3.Response;

public final class OkHttpCall implements RawCall, Chain {
    public RealCall call;
    public final OkHttpClient client;
    /**
     * Volatile so a cancel from another thread is seen by execute's unlocked check.
     */
    public volatile boolean canceled;
    public boolean executed;
    public boolean intercepted = !TunnelLogFilter.enabled;
    public final Request request;
    /**
     * Milliseconds; -1 means no per-call timeout, so the shared client is used as is.
     */
    public int timeout = -1;

    public OkHttpCall(OkHttpClient okHttpClient, Request request) {
        this.client = okHttpClient;
        this.request = request;
    }

    @Override
    public final RawResponse proceed(Request request) throws IOException {
        // The request argument is not read; once interception has begun, control returns to
        // execute, which then takes its direct path.
        if (intercepted) {
            return execute();
        }
        // Set before intercepting so that a call back into proceed from the interceptor does not
        // start a second logging round.
        this.intercepted = true;
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(OkHttpCall.class.getSimpleName());
        try {
            RawResponse intercept;
            try {
                intercept = loggingInterceptor.intercept(this);
                return intercept;
            } catch (Throwable th) {
                // The stack trace is logged and the throwable rethrown unchanged; finally flushes
                // the log on success and failure alike.
                StringWriter stringWriter = new StringWriter();
                th.printStackTrace(new PrintWriter(stringWriter));
                loggingInterceptor.appendLog("error: " + stringWriter.toString());
                throw th;
            }
        } finally {
            loggingInterceptor.flush();
        }
    }

    @Override
    public final Object clone() {
        // The copy starts fresh, not executed, not canceled and with timeout -1, so a used or
        // canceled call can be retried through it.
        return new OkHttpCall(this.client, this.request);
    }

    @Override
    public final Request request() {
        return this.request;
    }

    public final RealCall buildCall() {
        // A non-negative timeout gets its own client from a builder seeded with the shared one, so
        // the shared client keeps its settings.
        if (this.timeout >= 0) {
            Request request = this.request;
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder(this.client);
            clientBuilder.b((long) this.timeout, TimeUnit.MILLISECONDS);
            clientBuilder.d(this.timeout, TimeUnit.MILLISECONDS);
            clientBuilder.x = meituan.okhttp3.internal.a.d(this.timeout, TimeUnit.MILLISECONDS);
            return RealCall.newRealCall(new OkHttpClient(clientBuilder), OkHttpCallFactory.toOkHttpRequest(request), false);
        }
        meituan.okhttp3.Request okHttpRequest = OkHttpCallFactory.toOkHttpRequest(this.request);
        OkHttpClient okHttpClient = this.client;
        return RealCall.newRealCall(okHttpClient, okHttpRequest, false);
    }

    @Override
    public final void cancel() {
        this.canceled = true;
        RealCall call;
        // The call field is written under this lock in execute; null means nothing is built yet,
        // and the canceled flag alone stops execute later.
        synchronized (this) {
            call = this.call;
        }
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public final RawResponse execute() {
        try {
            if (!this.intercepted) {
                return proceed(null);
            }
            synchronized (this) {
                // Check and set share the lock, so two threads racing into execute get one call
                // and one IllegalStateException.
                if (!this.executed) {
                    this.executed = true;
                    // A non-negative request timeout wins; otherwise the header decides: "5000"
                    // gives 5000 ms, an absent or empty header gives -1, and "abc" throws
                    // NumberFormatException.
                    int timeout = this.request.timeout();
                    if (timeout >= 0) {
                        this.timeout = timeout;
                    } else {
                        String header = this.request.header("retrofit-mt-request-timeout");
                        timeout = -1;
                        if (!TextUtils.isEmpty(header)) {
                            try {
                                timeout = Integer.parseInt(header);
                            } catch (NumberFormatException e) {
                                throw new NumberFormatException("retrofit-mt-request-timeout set failed and its value should be int");
                            }
                        }
                        this.timeout = timeout;
                    }
                    // buildCall reads this.timeout, so it must run after the timeout is stored.
                    this.call = buildCall();
                } else {
                    throw new IllegalStateException("Already executed.");
                }
            }
            // A cancel before this check ends in IOException "Already canceled"; a later one
            // reaches the RealCall through cancel.
            if (!this.canceled) {
                Response response = this.call.a();
                return OkHttpCallFactory.toRetrofitResponse(this.request.url(), response);
            }
            throw new IOException("Already canceled");
        } catch (Throwable th) {
            // Every throwable, checked ones included, leaves unwrapped; this throw only satisfies
            // the compiler, since sneakyThrow never returns.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time.
        throw (T) thrown;
    }
}
