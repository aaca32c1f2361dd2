// Stand-in for androidx.arch.core's task executor (short name c): runs work on a background pool.
package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c implements Executor {
    private final Executor pool = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
