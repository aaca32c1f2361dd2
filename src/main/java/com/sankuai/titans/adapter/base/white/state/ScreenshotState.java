/*
 * Captures a scaled screenshot of the current activity once the main thread's message queue goes
 * idle, then hands control onward. onState checks for a live activity and an earlier cancel, then
 * posts to the UI thread to arm the idle timeout and register an idle handler. Whichever of the
 * idle handler and the timeout claims the idle lock first wins. On the idle path the screenshot
 * callback stores the bitmap or cancels, then moves on the machine's executor, and getNextState
 * picks cancel or analysis.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Log;
import android.util.Pair;

import com.sankuai.titans.adapter.base.white.CheckerContext;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;

public class ScreenshotState extends AbsState {

  public ScreenshotState(StateMachine machine) {
    super(machine);
  }

  /**
   * Runs as an idle handler on the UI thread and returns false on every path, so it fires at most
   * once. If the timeout already won, tryOnIdle fails and nothing happens here, because the
   * timeout path has already cancelled and moved.
   */
  private boolean captureScreen(final long idleWaitingStart, final CheckerContext context) {
    if (!machine.tryOnIdle()) {
      return false;
    }
    if (machine.isCanceled()) {
      machine.moveOnExecutor();
      return false;
    }

    // Time from onState scheduling the wait until the queue first went idle.
    context.addTag("idleWaitingTime", System.currentTimeMillis() - idleWaitingStart);

    long t = System.currentTimeMillis();

    if (!context.getStrategy().shouldScreenshot()) {
      machine.setCanceled(null, "should not screenshot");
      machine.moveOnExecutor();
      return false;
    }

    context.addTag("shouldScreenshotCost", System.currentTimeMillis() - t);

    try {
      final Pair scale = context.getStrategy().getScreenshotScale();
      // Both factors must be non-null and within 0..1, so (0.5, 0.5) halves each side; anything
      // else cancels with "invalid scale".
      if (scale.first != null && (float) scale.first >= 0 && (float) scale.first <= 1
          && scale.second != null && (float) scale.second >= 0 && (float) scale.second <= 1) {
        final long screenshotStart = System.currentTimeMillis();

        // From here every outcome, including the catch, ends in moveOnExecutor, so the transition
        // runs off the UI thread and after the asynchronous copy reports.
        ScreenshotTaker.capture(context.getActivityIfAvailable(), (float) scale.first, (float) scale.second, new ScreenshotTaker.BitmapCallback() {

          @Override
          public void onBitmap(Bitmap bitmap) {
            long screenshotDuration = System.currentTimeMillis() - screenshotStart;
            context.addTag("screenShotDuration", screenshotDuration);

            if (bitmap == null) {
              machine.setCanceled(null, "fail to take screenshot: get null");
            } else {
              machine.setScreenshot(bitmap);
              context.Logger().info(WhiteScreenChecker.TAG, "screenshot: scale=" + scale + " w=" + bitmap.getWidth() + " h=" + bitmap.getHeight());
            }
            machine.moveOnExecutor();
          }
        });

      } else {
        machine.setCanceled(null, "invalid scale");
        machine.moveOnExecutor();
      }
    } catch (Throwable throwable) {
      machine.setCanceled(null, "fail to take screenshot: " + Log.getStackTraceString(throwable));
      machine.moveOnExecutor();
    }

    // returning false removes this idle handler; the machine is moved by the callback
    return false;
  }

  @Override
  public State getNextState(CheckerContext context) {
    // Cancel is also chosen when the strategy declines analysis, even with a screenshot in hand.
    if (machine.isCanceled() || !context.getStrategy().shouldAnalyse()) {
      return new CancelState(machine);
    }
    return new AnalyseState(machine);
  }

  @Override
  public int getState() {
    return STATE_SCREENSHOT;
  }

  @Override
  public void onState(final CheckerContext context) {
    super.onState(context);
    // With no activity there is nothing to capture, so cancel and move at once instead of waiting
    // for idle.
    if (context.getActivityIfAvailable() == null) {
      machine.setCanceled(null, "activity is unavailable");
      machine.move();
      return;
    }
    if (machine.isCanceled()) {
      machine.move();
      return;
    }

    final long idleWaitingStart = System.currentTimeMillis();
    context.getStrategy().executeOnUIThread(new Runnable() {
      @Override
      public void run() {
        machine.startIdleWaiting();
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
          @Override
          public boolean queueIdle() {
            return captureScreen(idleWaitingStart, context);
          }
        });
      }
    });
  }
}
