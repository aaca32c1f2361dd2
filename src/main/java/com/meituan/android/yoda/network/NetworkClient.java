/*
 * Gives each client its own Retrofit requester and running flag, while the executor holder is
 * static and so shared by all clients; its field a must hold an ExecutorService for execute to
 * submit anything.
 */
package com.meituan.android.yoda.network;

import com.meituan.android.yoda.network.retrofit.RetrofitRequester;
import com.xiaomi.push.x0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NetworkClient extends RequestParams {
    public RetrofitRequester retrofitService;
    public AtomicBoolean running;
    public static x0 executor;

    // Runs the task on the shared executor while it is usable; otherwise the task is dropped.
    public final synchronized void execute(Runnable runnable) {
        x0 current = executor;
        if (current != null) {
            ExecutorService executorService = (ExecutorService) current.a;
            // Checking shutdown and termination first avoids the RejectedExecutionException that
            // an ExecutorService throws for tasks submitted after shutdown.
            if (executorService != null && !executorService.isShutdown() && !executorService.isTerminated()) {
                ((ExecutorService) current.a).execute(runnable);
            }
        }
    }
}
