/*
 * Adapts a TaskRunnable to an RxJava 1 Observable source: each subscription runs the task
 * synchronously inside call(), then emits one empty string and completes.
 */
package com.dianping.nvlbservice;

import com.meituan.android.common.locate.locator.trigger.TaskRunnable;

import rx.Observable;
import rx.Subscriber;

public final class RunnableOnSubscribe implements Observable.OnSubscribe {
  public final TaskRunnable r;

  public RunnableOnSubscribe(TaskRunnable task) {
    this.r = task;
  }

  @Override
  public final void call(Object o) {
    Subscriber<? super String> sub = (Subscriber<? super String>)o;
    r.run();
    sub.onNext("");
    sub.onCompleted();
  }
}
