/*
 * Adapts a Runnable into an RxJava source: on subscription it runs the task on whichever thread
 * the subscription runs on, emits one empty string and completes, then drops the task's entry from
 * its TaskScheduler.
 */
package com.dianping.nvtunnelkit.core;

import rx.Observable;
import rx.Subscriber;

public final class RunnableOnSubscribe implements Observable.OnSubscribe<String> {

    public final TaskScheduler scheduler;

    public final Runnable runnable;

    public RunnableOnSubscribe(TaskScheduler scheduler, Runnable runnable) {
        this.scheduler = scheduler;
        this.runnable = runnable;
    }

    @Override
    public final void call(Subscriber<? super String> subscriber) {
        final TaskScheduler scheduler = this.scheduler;
        final Runnable runnable = this.runnable;

        try {
            runnable.run();
            subscriber.onNext("");
            subscriber.onCompleted();
        } finally {
            scheduler.runnableSubscriptions.remove(runnable);
        }
    }

}
