/*
 * Drives the white-screen check through its states and holds what they share: cancel flag and
 * reason, pause flag, remaining delay and its start stamp, screenshot and verdict. onStart enters
 * the start state; from then states call move, directly or through moveOnExecutor, to swap in and
 * enter a successor. A main-looper handler delivers the timed-wait expiry and the idle timeout.
 * onPause, onProceed and onCancel act only in matching states.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.titans.adapter.base.white.CheckerContext;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 白屏检查状态机
 */
public class StateMachine {

  static final int MESSAGE_CODE_TIMED_WAITING = 1;
  static final int MESSAGE_CODE_IDLE_WAITING = 2;

  /**
   * Created by startTimedWaiting; until then the lifecycle hooks and startIdleWaiting do nothing.
   */
  Handler delayHandler;
  /**
   * 存放各个阶段的时间戳
   */
  Map<Integer, Long> timestamps = new HashMap<>();
  ExecutorService executor;

  CheckerContext context;

  State state;

  /**
   * 白屏检查是否取消（取消后，不可恢复）
   */
  private volatile boolean canceled = false;
  /**
   * Makes the check-then-set in setCanceled atomic, so only the first reason and verdict are kept.
   */
  private final Object cancelLock = new Object();
  /**
   * 是否暂停（可以恢复）
   */
  private boolean needPause = false;
  /**
   * 取消原因
   */
  private String cancelReason;
  /**
   * 状态机检测结果
   */
  private Boolean isWhiteScreen;
  /**
   * 剩余delay 时间
   */
  private long remainDelayMillis;
  /**
   * 计时起点的时间戳
   */
  private long startTimestamp;
  /**
   * 截屏图片
   */
  private Bitmap screenshot;

  /**
   * 空闲等待是否超时
   */
  private volatile boolean idleTimeout = false;
  /**
   * 空闲等待是否完成
   */
  private volatile boolean onIdle = false;
  /**
   * Shared by tryOnIdle and tryIdleTimeout so at most one of idle capture and idle timeout claims
   * the wait.
   */
  private final Object idleLock = new Object();

  public StateMachine(CheckerContext context) {
    this.context = context;
  }

  public String getCancelReason() {
    return cancelReason;
  }

  /**
   * A null state reads as finished, so move does nothing and setCanceled is ignored before
   * onStart.
   */
  public int getCurrentState() {
    if (state == null) {
      return State.STATE_FINISH;
    }
    return state.getState();
  }

  public Boolean getIsWhiteScreen() {
    return isWhiteScreen;
  }

  public long getRemainDelayMillis() {
    return remainDelayMillis;
  }

  public Bitmap getScreenshot() {
    return screenshot;
  }

  public boolean isCanceled() {
    return canceled;
  }

  /**
   * Synchronized so moves from the handler, executor and lifecycle hooks do not interleave. The
   * new state's onState runs inside the lock and may call move again; the lock is reentrant, so
   * such moves chain.
   */
  public synchronized void move() {
    if (state == null || state.getState() == State.STATE_FINISH) {
      return;
    }
    state = state.getNextState(context);
    state.onState(context);
  }

  /**
   * Creates one single-thread executor lazily, named with the tag and current time, and reuses it
   * until shutdownExecutor.
   */
  public synchronized void moveOnExecutor() {
    if (executor == null) {
      executor = Jarvis.newSingleThreadExecutor(WhiteScreenChecker.TAG + "-" + System.currentTimeMillis());
    }
    executor.submit(new Runnable() {
      @Override
      public void run() {
        move();
      }
    });
  }

  public boolean needPause() {
    return needPause;
  }

  public synchronized void onCancel() {
    if (getCurrentState() == State.STATE_TIMED_WAITING && delayHandler != null) {
      //拦截定时等待状态时收到的onCancel
      delayHandler.removeMessages(-1, null);
      move();
    }
  }

  public synchronized void onIdleWaiting() {
    if (tryIdleTimeout()) {
      setCanceled(null, "idle timeout");
      move();
    }
  }

  /**
   * Only a timed wait is intercepted: the pending expiry is removed and needPause set, so move
   * picks pause unless already cancelled.
   */
  public synchronized void onPause() {
    if (getCurrentState() == State.STATE_TIMED_WAITING && delayHandler != null) {
      //拦截定时等待状态时收到的onPause
      delayHandler.removeMessages(MESSAGE_CODE_TIMED_WAITING);
      pause();
      move();
    }
  }

  public synchronized void onProceed() {
    if (getCurrentState() == State.STATE_PAUSE) {
      move();
    }
  }

  public synchronized void onStart() {
    if (state == null) {
      state = new StartState(this);
      state.onState(context);
    }
  }

  public void pause() {
    this.needPause = true;
  }

  public void proceed() {
    this.needPause = false;
  }

  /**
   * Volatile fast check, rechecked under the lock. Once in cancel or finish state the call is
   * ignored, so a late failure cannot overwrite the outcome.
   */
  public void setCanceled(Boolean isWhiteScreen, String cancelReason) {
    if (canceled) {
      return;
    }

    synchronized (cancelLock) {
      if (!canceled && getCurrentState() != State.STATE_CANCEL && getCurrentState() != State.STATE_FINISH) {
        context.Logger().warn(WhiteScreenChecker.TAG, "canceled: " + cancelReason);
        this.canceled = true;
        this.isWhiteScreen = isWhiteScreen;
        this.cancelReason = cancelReason;
      }
    }
  }

  public void setIsWhiteScreen(boolean isWhiteScreen) {
    this.isWhiteScreen = isWhiteScreen;
  }

  public void setRemainDelayMillis(long remainDelayMillis) {
    context.Logger().info(WhiteScreenChecker.TAG, "remainDelay: " + remainDelayMillis);
    this.remainDelayMillis = remainDelayMillis;
  }

  public void setScreenshot(Bitmap screenshot) {
    this.screenshot = screenshot;
  }

  public void shutdownExecutor() {
    if (executor != null) {
      executor.shutdown();
    }
  }

  /**
   * If this fires before the idle handler runs, onIdleWaiting cancels with "idle timeout".
   */
  public void startIdleWaiting() {
    if (delayHandler != null) {
      delayHandler.sendEmptyMessageDelayed(MESSAGE_CODE_IDLE_WAITING, context.getStrategy().idleTimeoutMillis());
    }
  }

  public void startTimedWaiting() {
    delayHandler = new DelayHandler(Looper.getMainLooper(), this);
    delayHandler.sendEmptyMessageDelayed(MESSAGE_CODE_TIMED_WAITING, getRemainDelayMillis());
  }

  /**
   * Fails once tryOnIdle has claimed the wait; the double check under idleLock keeps the two
   * exclusive.
   */
  public boolean tryIdleTimeout() {
    if (!onIdle) {
      synchronized (idleLock) {
        if (!onIdle) {
          idleTimeout = true;
          return true;
        }
      }
    }
    return false;
  }

  public boolean tryOnIdle() {
    if (!idleTimeout) {
      synchronized (idleLock) {
        if (!idleTimeout) {
          onIdle = true;
          return true;
        }
      }
    }
    return false;
  }

  /**
   * 剩余等待时间要减去等待间的耗时
   *
   * @return remainDelayMillis
   */
  public long updateRemainDelayMillis() {
    // Example: 3000 remaining and 1200 ms since startTimestamp leaves 1800; if more time passed
    // than remained, the result goes negative.
    long now = System.currentTimeMillis();
    this.remainDelayMillis -= now - startTimestamp;
    context.Logger().info(WhiteScreenChecker.TAG, "updateRemainDelay: " + remainDelayMillis);
    return this.remainDelayMillis;
  }

  public void updateStartTimestamp() {
    // Resets the reference so the next updateRemainDelayMillis subtracts only time from here.
    this.startTimestamp = System.currentTimeMillis();
    context.Logger().info(WhiteScreenChecker.TAG, "startTimestamp: " + startTimestamp);
  }

  public static class DelayHandler extends Handler {
    StateMachine machine;

    public DelayHandler(Looper looper, StateMachine machine) {
      super(looper);
      this.machine = machine;
    }

    @Override
    public void handleMessage(Message msg) {
      // Unknown message codes are ignored.
      switch (msg.what) {
        case MESSAGE_CODE_TIMED_WAITING:
          this.machine.move();
          break;
        case MESSAGE_CODE_IDLE_WAITING:
          this.machine.onIdleWaiting();
          break;
      }
    }
  }
}
