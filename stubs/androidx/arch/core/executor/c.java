// Stand-in for androidx.arch.core's task executor (short name c): runs work on a background pool;
// built with a kind, it is also the rejection handler of a pool, refusing the task. b is the
// thread counter the push tunnel's pool sets on its kind 3; that pool's threads come from the
// default factory.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class c implements Executor, RejectedExecutionHandler {
    /**
     * A cached pool; DefaultTaskExecutor keeps a fixed pool of four disk threads.
     */
    private final Executor pool = Executors.newCachedThreadPool();
    public java.util.concurrent.atomic.AtomicInteger b;

    public c() {
    }

    public c(int kind) {
    }

    @Override
    public void rejectedExecution(Runnable task, ThreadPoolExecutor executor) {
        throw new RejectedExecutionException("Task " + task + " rejected from " + executor);
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
