/*
 * Runs a HandlerThread whose message loop is restarted after any throwable, so the thread keeps
 * handling messages instead of dying.
 */
package com.meituan.android.common.locate.util;

import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.android.common.locate.platform.logs.LocateLogger;

/*
 * @ClassName: FakeMainThread
 * @Description: 伪主线程
 */

public final class FakeMainThread extends HandlerThread {
    public FakeMainThread(String name, int priority) {
        super(name, priority);
    }

    @Override
    public final void run() {
        try {
            super.run();
            return;
        } catch (Throwable th) {
            LogUtils.log(FakeMainThread.class, th);
            // 出现异常后继续运行消息循环
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable th2) {
                    LocateLogger.report("fakemainthread-throwable");
                }
            }
        }
    }
}
