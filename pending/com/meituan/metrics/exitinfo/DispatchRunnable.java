package com.meituan.metrics.exitinfo;

import com.sankuai.meituan.location.collector.utils.ProcessInfoProvider;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.ExecutorCall;
import com.sankuai.meituan.retrofit2.Response;

import java.io.IOException;

/**
 * Runs one of several posted jobs picked by kind, on the thread it is posted to: 17 and 18 hand an
 * executor call's response or failure (arg) to its callback, through the forwarding callback in
 * target (a ProcessInfoProvider of kind 7: the call in secondary, the callback in primary). Kinds
 * 11 (the yoda router's timeout) and 28 (the passport recommend page's oauth setup) belong to
 * those parts.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DispatchRunnable(int kind, Object target) {
        this(kind, target, null, false);
    }

    public DispatchRunnable(int kind, Object target, Object arg, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17: {
                ProcessInfoProvider forwarder = (ProcessInfoProvider) target;
                ExecutorCall call = (ExecutorCall) forwarder.secondary;
                Callback callback = (Callback) forwarder.primary;
                // A call canceled while its response was on the way reports the cancel instead.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, (Response) arg);
                }
                return;
            }
            case 18: {
                ProcessInfoProvider forwarder = (ProcessInfoProvider) target;
                ((Callback) forwarder.primary).onFailure((ExecutorCall) forwarder.secondary, (Throwable) arg);
                return;
            }
            default:
                return;
        }
    }
}
