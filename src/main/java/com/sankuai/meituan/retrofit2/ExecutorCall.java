/*
 * Call that forwards each operation to a delegate call. The exception is enqueue, which hands the
 * delegate a ProcessInfoProvider built from this call and the caller's callback instead of the
 * callback itself. Synchronous execute, cancel and the state queries go straight to the delegate.
 */
package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.location.collector.utils.ProcessInfoProvider;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class ExecutorCall implements Call {

    public final Call delegate;

    public final Executor callbackExecutor;

    public ExecutorCall(Executor callbackExecutor, Call delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public void enqueue(Callback callback) {
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }

        // The null check runs first, so a missing callback fails here rather than somewhere inside
        // the delegate.
        delegate.enqueue(new ProcessInfoProvider(7, this, callback));
    }

    @Override
    public Call clone() {
        // The clone keeps the same callback executor but clones the delegate, so the copy carries
        // its own execution state.
        return new ExecutorCall(callbackExecutor, delegate.clone());
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Response execute() throws IOException {
        return delegate.execute();
    }
}
