/*
 * Holds static touch-collection state shared by every window callback: event copies for the
 * current gesture, the tracker, the touched view and the last kept move time.
 */
package com.meituan.android.yoda.model.behavior.tool;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

public abstract class TouchState {

    public static final ArrayList<MotionEvent> events = new ArrayList<>(128);

    public static TouchTracker tracker;

    public static View touchedView;

    public static long lastMoveTime = 0;

    public static final Random random = new Random();

}
