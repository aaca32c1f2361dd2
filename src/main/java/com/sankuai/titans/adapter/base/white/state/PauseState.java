/*
 * State 3 records a pause. Unless canceled, it tags the run as paused and stores the remaining
 * delay, then stays put until a later event moves the machine. When canceled it advances at once
 * to CancelState. Otherwise the next state is TimedWaitingState.
 */
package com.sankuai.titans.adapter.base.white.state;

import com.sankuai.titans.adapter.base.white.CheckerContext;

public class PauseState extends AbsState {

    public PauseState(StateMachine machine) {
        super(machine);
    }

    @Override
    public State getNextState(CheckerContext context) {
        return machine.isCanceled() ? new CancelState(machine) : new TimedWaitingState(machine);
    }

    @Override
    public int getState() {
        return 3;
    }

    @Override
    public void onState(CheckerContext context) {
        super.onState(context);

        //暂停阶段
        if (!machine.isCanceled()) {
            //记录remainDelayMillis
            context.addTag("paused", true);

            // A negative remaining delay is clamped to 0, so a resumed wait never starts with a
            // negative delay.
            long millis = machine.updateRemainDelayMillis();
            if (millis < 0) {
                machine.setRemainDelayMillis(0);
            }
        } else {
            //Move
            machine.move();
        }

    }
}
