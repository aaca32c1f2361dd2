/*
 * Runnable with two modes chosen by the int passed in: mode 0 only creates an executor and submits
 * a mode-1 copy that shares the same Context, and any other value calls c.t with that Context.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class e implements Runnable {
    public final int a;
    public final Context b;

    public e(Context context, int i) {
        this.a = i;
        this.b = context;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                // Hands the work over to a single background thread, which runs mode 1.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new e(this.b, 1));
                return;
            default:
                // Runs on whichever thread calls run; for work started from mode 0, that is the
                // executor's single worker thread.
                c.t(this.b, new androidx.arch.core.executor.a(2), c.a, false);
                return;
        }
    }
}
