/*
 * Runs task again and again on the Looper of the thread that builds it, using a mode-4
 * ServiceHandler. start posts message 1 at once. Each handled message runs the task and posts the
 * next one after delayMillis while running is true. When limited is set, the loop stops after
 * maxCount runs and calls onFinish.
 */
package com.sankuai.meituan.location.collector.utils;

import android.os.Handler;
import android.os.Looper;

import com.meituan.metrics.traffic.TaskRunnable;

public final class RepeatingTask {
    public boolean limited;
    public long delayMillis;
    public long maxCount;
    public long count;
    public boolean running;
    public final ServiceHandler handler;
    public TaskRunnable onFinish;
    public Runnable task;

    public RepeatingTask() {
        Looper l = Looper.myLooper();
        limited = false;
        maxCount = 0;
        count = 0;
        running = false;
        handler = new ServiceHandler(this, l, 4);
    }

    public final void start() {
        running = true;
        Handler handler = this.handler;
        // Any pending tick is removed first, so calling start again never leaves two chains of
        // message 1.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        handler.sendEmptyMessageDelayed(1, 0);
    }

    public final void stop() {
        running = false;
        handler.removeMessages(1);
        if (onFinish != null) {
            onFinish.run();
        }
    }
}
