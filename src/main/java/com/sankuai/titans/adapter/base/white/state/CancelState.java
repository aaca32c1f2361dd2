/*
 * State 6 tags the run as canceled with the machine's cancel reason, then always advances to
 * FinishState.
 */
package com.sankuai.titans.adapter.base.white.state;

import com.sankuai.titans.adapter.base.white.CheckerContext;

public class CancelState extends AbsState {
    public CancelState(StateMachine machine) {
        super(machine);
    }

    @Override
    public State getNextState(CheckerContext context) {
        return new FinishState(machine);
    }

    @Override
    public int getState() {
        return 6;
    }

    @Override
    public void onState(CheckerContext context) {
        super.onState(context);

        //取消阶段
        context.addTag("canceled", true);
        // A null reason is dropped by addTag, so the report may carry "canceled" without a reason.
        context.addTag(Constants.REASON, machine.getCancelReason());
        machine.move();
    }
}
