/*
 * A touch listener that never consumes events; onTouch returns false, so the view's normal touch
 * handling still runs.
 */
package com.meituan.android.yoda.activity;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
  public NoOpTouchListener() {
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return false;
  }
}
