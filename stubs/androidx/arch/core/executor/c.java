// Stand-in for androidx.arch.core's task executor (short name c): runs work on a background pool.
// Built with a kind, it is the thread factory that the tunnel kit (2), shark push (3) and the
// start-up scheduler (4) give their pools: threads named by kind and number.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class c implements Executor, ThreadFactory {
    private final Executor pool = Executors.newCachedThreadPool();
    private final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public c() {
        this(0);
    }

    public c(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "pool-" + kind + "-thread-" + count.incrementAndGet());
    }
}
