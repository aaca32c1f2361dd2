package androidx.core.provider;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Stand-in for androidx.core's handler executor under its short name: runs tasks on the handler. */
public final class l implements Executor {
    public final Handler handler;

    public l(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // A failed post is dropped; androidx.core throws RejectedExecutionException.
        handler.post(command);
    }
}
