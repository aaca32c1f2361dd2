/*
 * Base for the numbered check states. onState records the entry time under the state's number and
 * logs the elapsed time since state 1. Subclasses call super.onState first so their own timestamp
 * exists before they use it.
 */
package com.sankuai.titans.adapter.base.white.state;

import com.sankuai.titans.adapter.base.white.CheckerContext;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;

public abstract class AbsState implements State {

    protected final StateMachine machine;

    public AbsState(StateMachine machine) {
        this.machine = machine;
    }

    @Override
    public void onState(CheckerContext context) {
        // Precondition: state 1's timestamp must already be stored, otherwise unboxing the null
        // from timestamps.get(1) throws NullPointerException.
        machine.timestamps.put(getState(), System.currentTimeMillis());
        // 耗时相对于状态1的时间戳
        context.Logger().info(WhiteScreenChecker.TAG, "onState: " + getState() + " " + this.getClass().getSimpleName() + " time=" + (machine.timestamps.get(getState()) - machine.timestamps.get(1)));
    }
}
