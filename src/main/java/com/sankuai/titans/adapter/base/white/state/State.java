/*
 * Contract for each checker state: onState runs on entry, getNextState picks the successor,
 * getState returns one of these codes.
 */
package com.sankuai.titans.adapter.base.white.state;

import com.sankuai.titans.adapter.base.white.CheckerContext;

public interface State {

  int STATE_START = 1;

  int STATE_TIMED_WAITING = 2;

  int STATE_PAUSE = 3;

  int STATE_SCREENSHOT = 4;

  int STATE_ANALYSE = 5;

  int STATE_CANCEL = 6;

  int STATE_FINISH = 7;

  void onState(CheckerContext context);

  State getNextState(CheckerContext context);

  int getState();
}
