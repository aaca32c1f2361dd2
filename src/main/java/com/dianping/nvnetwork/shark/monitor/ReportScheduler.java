/*
 * Schedules at most one pending report runnable on a shared executor, replacing any earlier one
 * that has not yet run.
 */
package com.dianping.nvnetwork.shark.monitor;

import com.dianping.nvnetwork.NVGlobal;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReportScheduler {
   public final SharkMonitor monitor;
   public final double baseDelay;
   public final double delay;
   public final double alternateDelay;

   public final AtomicBoolean scheduled = new AtomicBoolean();

   public volatile String tag;
   public volatile ScheduledFuture pendingTask;

   public ReportScheduler(final double baseDelay, final double delay, final double alternateDelay, final SharkMonitor monitor) {
      this.baseDelay = baseDelay;
      this.delay = delay;
      this.alternateDelay = alternateDelay;
      this.monitor = monitor;
   }

   public final void schedule(final int delay) {
      Future pendingTask = this.pendingTask;
      if (pendingTask != null && !pendingTask.isCancelled() && !pendingTask.isDone()) {
         // Passing false lets an already running task finish; only a task that is still waiting is
         // stopped.
         pendingTask.cancel(false);
      }
      final androidx.media3.ui.b r = new androidx.media3.ui.b(this);
      // The enabled flag is copied at scheduling time, so a later change to enabled does not
      // affect this run.
      r.b_3 = MonitorConfig.getInstance().enabled;
      // The delay is alternateDelay when the monitor level is 2 and delay otherwise, truncated to
      // int and raised to at least the argument. For example, delay 3000.0, alternateDelay
      // 10000.0, level 2 and argument 5000 give max(10000, 5000) = 10000 ms.
      this.pendingTask = ((ScheduledExecutorService) com.dianping.nvnetwork.shark.monitor.SchedulerHolder.get().executor).schedule(
              r,
              Math.max((int) (
                                      (SharkMonitor.getInstance(NVGlobal.context()).level == 2)
                                              ? this.alternateDelay : this.delay), delay),
              TimeUnit.MILLISECONDS
              );
   }

}
