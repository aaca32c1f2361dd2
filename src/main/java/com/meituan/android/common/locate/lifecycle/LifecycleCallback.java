/*
 * Handles the app going to the background in one of two ways, fixed by the mode passed to the
 * constructor. Mode 0 sets the HttpServiceRouter background flag that ForegroundListener clears,
 * then posts n(21) to LocateManager when a context exists and its provider is available. Every
 * other mode submits n(24) and then n(25) to the sniffer holder's executor.
 */
package com.meituan.android.common.locate.lifecycle;

import android.content.Context;

import androidx.emoji2.text.n;

import com.dianping.nvnetwork.fork.HttpServiceRouter;
import com.meituan.android.common.locate.provider.ProviderFactory;
import com.meituan.android.common.locate.util.LocateManager;
import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.android.common.sniffer.handler.SnifferExecutor;
import com.meituan.android.common.sniffer.handler.SnifferHandlerHolder;

public final class LifecycleCallback implements BackgroundListener {
    /**
     * Set once in the constructor and read on each onBackground call to choose the branch.
     */
    public final int mode;

    public LifecycleCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onBackground() {
        // mode 0 handles the locate module, any other mode the sniffer module
        switch (this.mode) {
            case 0:
                HttpServiceRouter.inBackground = true;
                Context context = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e;
                if (context != null && ProviderFactory.getProvider(context).available) {
                    LocateManager.instance().post(new n(21));
                }
                return;
            default:
                androidx.arch.core.executor.c taskExecutor = SnifferExecutor.taskExecutor;
                SnifferExecutor instance = SnifferHandlerHolder.instance;
                n firstTask = new n(24);
                // This acts as a null check: a null holder instance throws NullPointerException
                // here, outside both try blocks.
                instance.getClass();
                // Each submission has its own try, so a rejected first task does not stop the
                // second; exceptions are swallowed silently.
                try {
                    instance.executor.execute(firstTask);
                } catch (Exception unused) {
                }
                n secondTask = new n(25);
                try {
                    instance.executor.execute(secondTask);
                    return;
                } catch (Exception unused2) {
                    return;
                }
        }
    }
}
