/*
 * Entry state: reports a start event with the collected tags, then reads the delay from the
 * strategy. A negative delay cancels; otherwise it becomes the remaining wait and the start time
 * is stamped. It then moves at once to cancel or timed waiting.
 */
package com.sankuai.titans.adapter.base.white.state;

import com.sankuai.titans.adapter.base.white.CheckerContext;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;

public class StartState extends AbsState {

  public StartState(StateMachine machine) {
    super(machine);
  }

  @Override
  public State getNextState(CheckerContext context) {
    if (machine.isCanceled()) {
      return new CancelState(machine);
    }
    return new TimedWaitingState(machine);
  }

  @Override
  public int getState() {
    return STATE_START;
  }

  @Override
  public void onState(CheckerContext context) {
    super.onState(context);
    context.addTag("TYPE_REPORT", "KEY_START");
    context.Logger().report(WhiteScreenChecker.TAG, 1, context.getTags());

    long delay = context.getStrategy().delayMillis();
    // Zero is accepted and gives an immediate timed wait.
    if (delay < 0) {
      machine.setCanceled(null, "remain delay time < 0");
      context.Logger().warn(WhiteScreenChecker.TAG, "delay < 0: " + delay);
    } else {
      context.addTag("timerInterval", delay);
      machine.setRemainDelayMillis(delay);
      machine.updateStartTimestamp();
    }
    machine.move();
  }
}
