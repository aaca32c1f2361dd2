/*
 * Wraps a command given to a SerialExecutor; when it finishes, even by throwing, it tells that
 * executor to dispatch its next queued task.
 */
package com.sankuai.android.jarvis;

import androidx.room.x;

public final class SerialTask extends x {
    public final SerialExecutor serialExecutor;

    public SerialTask(SerialExecutor serialExecutor, Runnable command, String prefix, ThreadCallback callback) {
        super(command, prefix, null, callback, 7);

        this.serialExecutor = serialExecutor;
    }

    @Override
    public final void run() {
        SerialExecutor executor = this.serialExecutor;
        try {
            super.run();
        } finally {
            executor.runNext();
        }
    }
}
