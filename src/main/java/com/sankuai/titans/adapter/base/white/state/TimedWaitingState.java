/*
 * Waits out the remaining delay on the main-looper handler, whose expiry calls move. A pause flag
 * still set on entry means a resume, so it is cleared and the start stamp reset. Successors are
 * cancel, pause or screenshot, in that priority.
 */
package com.sankuai.titans.adapter.base.white.state;

import com.sankuai.titans.adapter.base.white.CheckerContext;

public class TimedWaitingState extends AbsState {

  public TimedWaitingState(StateMachine machine) {
    super(machine);
  }

  @Override
  public State getNextState(CheckerContext context) {
    if (machine.isCanceled()) {
      return new CancelState(machine);
    }

    if (machine.needPause()) {
      return new PauseState(machine);
    }

    return new ScreenshotState(machine);
  }

  @Override
  public int getState() {
    return STATE_TIMED_WAITING;
  }

  @Override
  public void onState(CheckerContext context) {
    super.onState(context);
    if (machine.needPause()) {
      //当重启时，重置start起点
      machine.proceed();
      machine.updateStartTimestamp();
    }
    machine.startTimedWaiting();
  }
}
