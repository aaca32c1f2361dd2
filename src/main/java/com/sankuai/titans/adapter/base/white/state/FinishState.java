/*
 * State 7 is terminal: getNextState returns itself. onState shuts down the machine's executor,
 * computes the duration from state 1 and tags it with the verdict, report type and image-analysis
 * time. It then reports the full tag map once, with the duration as the value.
 */
package com.sankuai.titans.adapter.base.white.state;

import com.sankuai.titans.adapter.base.white.CheckerContext;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;

public class FinishState extends AbsState {
    public FinishState(StateMachine machine) {
        super(machine);
    }

    @Override
    public State getNextState(CheckerContext context) {
        return this; // no transition is available
    }

    @Override
    public int getState() {
        return 7;
    }

    @Override
    public void onState(CheckerContext context) {
        super.onState(context);

        //结束阶段
        machine.shutdownExecutor(); //关闭线程

        final long now = machine.timestamps.get(getState());
        // For example, state 1 at 1000 ms and state 7 at 6200 ms gives 5200 ms.
        final long detectionDuration = now - machine.timestamps.get(1);
        context.addTag(Constants.DETECTION_DURATION, detectionDuration);
        context.addTag(Constants.IS_WHITE_SCREEN, machine.getIsWhiteScreen());
        context.addTag(Constants.TYPE_REPORT, Constants.KEY_FINISH);
        // Absent when the run never reached state 5, for instance when it was canceled earlier,
        // and the analysis-duration tag is then omitted.
        Long analyseState = machine.timestamps.get(5);
        if (analyseState != null) {
            context.addTag(Constants.IMAGE_ANALYSE_DURATION, now - analyseState);
        }

        // 上报
        context.Logger().report(WhiteScreenChecker.TAG, detectionDuration, context.getTags());
    }
}
