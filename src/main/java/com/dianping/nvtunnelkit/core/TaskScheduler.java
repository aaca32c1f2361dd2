/*
 * Runs Runnables on a shared RxJava scheduler, immediately or after a delay, and lets callers
 * cancel them. post and postDelayed each register a SubscriptionHolder in runnableSubscriptions
 * keyed by the runnable; RunnableOnSubscribe removes it after the task runs, and cancel removes it
 * and unsubscribes. Posting the same instance twice replaces the earlier holder, so cancel reaches
 * only the latest.
 */
package com.dianping.nvtunnelkit.core;

import com.dianping.nvlbservice.SafeSubscriber;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 全局任务管理, 调度全局任务 与Handler类似
 */
public final class TaskScheduler {
    public static final TaskScheduler DEFAULT = new TaskScheduler();
    /** The same scheduler, under the name the tunnel kit's start uses. */
    public static final TaskScheduler instance = DEFAULT;

    public final Scheduler scheduler;
    public final ConcurrentHashMap<Runnable, SubscriptionHolder> runnableSubscriptions = new ConcurrentHashMap<>();


    public TaskScheduler() {

        // Core and maximum are both 8 with an unbounded queue, so at most eight tasks run at once
        // and the rest wait; core timeout lets idle threads end after 60 seconds.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(8, 8, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new androidx.arch.core.executor.c(2));
        executor.allowCoreThreadTimeOut(true);
        scheduler = Schedulers.from(executor);
    }

    /**
     * 发布一个任务
     */
    public final void post(Runnable runnable) {
        if (runnable == null) {
            return;
        }

        final Observable<String> observable = Observable.create(new RunnableOnSubscribe(this, runnable))
                .subscribeOn(scheduler);

        SubscriptionHolder holder = new SubscriptionHolder();
        // Stored before subscribing so a task finishing quickly on a pool thread removes an entry
        // that already exists.
        runnableSubscriptions.put(runnable, holder);

        holder.subscription = observable.subscribe(new SafeSubscriber(2));
    }

    /** Runs the task on the scheduler's pool, as post does. */
    public final void execute(Runnable runnable) {
        post(runnable);
    }

    /**
     * 发布一个任务延迟
     */
    public final void postDelayed(final Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }

        // The timer fires on the same pool and then calls post, which replaces this holder with
        // one for the run itself; cancel during the delay stops the timer.
        final Observable<Long> observable = Observable.timer(delayMillis, TimeUnit.MILLISECONDS, scheduler)
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        TaskScheduler.this.post(runnable);
                    }
                });

        SubscriptionHolder holder = new SubscriptionHolder();
        runnableSubscriptions.put(runnable, holder);

        holder.subscription = observable.subscribe(new SafeSubscriber(2));
    }

    /**
     * 取消一个任务
     */
    public final void cancel(Runnable runnable) {
        if (runnable != null) {
            // Null and unknown runnables are ignored; a finished subscription is only dropped from
            // the map.
            final SubscriptionHolder subscriptionHolder = runnableSubscriptions.remove(runnable);
            if (subscriptionHolder != null && subscriptionHolder.subscription != null
                    && !subscriptionHolder.subscription.isUnsubscribed()) {
                subscriptionHolder.subscription.unsubscribe();
            }
        }
    }
}
