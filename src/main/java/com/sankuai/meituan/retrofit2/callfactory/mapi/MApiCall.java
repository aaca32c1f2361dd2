/*
 * Runs one retrofit request synchronously through DefaultMApiService and turns the result into a
 * RawResponse. The request is converted to an nvnetwork request once, in the constructor, and that
 * converted request is later used by both execute and cancel. When needsIntercept starts false,
 * execute first goes through proceed, which flips the flag and passes this object to a
 * LoggingInterceptor as its Chain. A call that comes back into proceed then reaches the real
 * execute. Each instance runs at most once, and clone gives a fresh copy.
 */
package com.sankuai.meituan.retrofit2.callfactory.mapi;

import com.dianping.dataservice.mapi.impl.DefaultMApiService;
import com.dianping.nvnetwork.Response;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.TunnelLogFilter;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.RawResponse;
import com.sankuai.meituan.retrofit2.Chain;
import com.sankuai.meituan.retrofit2.LoggingInterceptor;
import com.xiaomi.push.p2;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Mapi call 是请求过程的具体实现。
 * 它通过 {@link DefaultMApiService} 执行请求。
 * 可执行，可取消，可克隆。
 */
public final class MApiCall implements RawCall, Chain {
    public final Request request;
    public final DefaultMApiService mApiService;

    /**
     * Stays null when conversion threw an IOException; construction still succeeds, and execute
     * then fails with "convert ... failed".
     */
    public final com.dianping.nvnetwork.Request nvRequest;

    /**
     * 为false时，下一次调用会先经过日志拦截器。
     */
    public boolean needsIntercept = !TunnelLogFilter.enabled;

    public MApiCall(Request request, DefaultMApiService mApiService) {
        this.request = request;
        this.mApiService = mApiService;

        com.dianping.nvnetwork.Request converted = null;
        try {
            converted = MApiCallFactory.convertRequest(request);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.nvRequest = converted;
    }

    /**
     * Volatile so that a cancel from another thread is seen by execute.
     */
    public volatile boolean canceled;

    /**
     * Read and written only inside synchronized(this) in execute.
     */
    public boolean executed;

    @Override
    public final RawResponse proceed(Request request) throws IOException {
        if (!needsIntercept) {
            // 如果这个请求已经被拦截器处理了一次，不要再被处理了。
            needsIntercept = true;
            // A new logger per pass; flush in the finally block writes its log whether the call
            // succeeded or failed.
            LoggingInterceptor logger = new LoggingInterceptor(MApiCall.class.getSimpleName());
            try {
                return logger.intercept(MApiCall.this);
            } catch (Throwable throwable) {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                throwable.printStackTrace(printWriter);
                // The full stack trace goes into the log before the same throwable is rethrown.
                logger.appendLog("error: " + stringWriter.toString());
                throw throwable;
            } finally {
                logger.flush();
            }
        } else {
            return execute();
        }
    }

    @Override
    public final void cancel() {
        // Set before aborting, so an execute that has not yet reached its check fails with
        // "Already canceled".
        canceled = true;
        if (nvRequest != null) {
            this.mApiService.abort(nvRequest, null, false);
        }
    }

    @Override
    public final Object clone() {
        // The copy converts the request again and starts unexecuted and uncanceled; needsIntercept
        // is read again from TunnelLogFilter.enabled.
        return new MApiCall(request, mApiService);
    }

    @Override
    public final RawResponse execute() {
        // execute() 不声明受检异常，IOException 原样抛出
        try {
            // This check comes before the executed flag is set, so the logging pass does not use
            // up the single execution; only the real pass marks executed.
            if (!needsIntercept) {
                return proceed(null);
            }

            Response response;

            // The check and set are done atomically, so two threads cannot both run the request.
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed.");
                } else {
                    executed = true;
                }
            }

            // Checked after executed is set, so a canceled call is still used up.
            if (canceled) {
                throw new IOException("Already canceled");
            }

            if (nvRequest == null) {
                throw new IOException("convert com.dianping.nvnetwork.Request failed");
            }

            response = mApiService.execSync(nvRequest);

            // 将nvNetwork响应翻译到RawResponse
            p2 result = new p2(nvRequest, response);

            IOException exception = null;
            // Failure mapping: a null error becomes "error not found", a Throwable becomes the
            // cause, and any other object supplies its toString() as the message.
            if (!response.isSuccess()) {
                Object error = response.error();
                if (error == null) {
                    exception = new IOException("error not found");
                } else if (error instanceof Throwable) {
                    exception = new IOException((Throwable) error);
                } else {
                    exception = new IOException(error.toString());
                }
            }

            if (exception != null) {
                throw exception;
            } else {
                return result;
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable, including a checked IOException, without wrapping
            // it, even though execute declares none.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Request request() {
        return this.request;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
