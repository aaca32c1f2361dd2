/*
 * Callback contract for receiving each touch event that an activity's window dispatches.
 */
package com.meituan.metrics.window.callback;

import android.app.Activity;
import android.view.MotionEvent;

public interface ActivityTouchListener {
	void onActivityTouch(Activity activity, MotionEvent motionEvent);
}
