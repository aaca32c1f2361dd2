/*
 * Classifies a finished touch as a drag or a tap from its down and up raw positions and the time
 * between them.
 */
package com.meituan.android.yoda.model.behavior.tool;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TouchTracker {
    
    public float downX;
    
    public float downY;
    
    public long downTime;
    
    public boolean moved;
    
    public int touchSlop;

    public final void track(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            moved = false;
            downX = ev.getRawX();
            downY = ev.getRawY();
            downTime = System.currentTimeMillis();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Moved needs both a hold longer than the tap timeout and a shift beyond the slop on
            // either axis. With a slop of 24, a down at y 100 and an up at y 130 after a long hold
            // gives true.
            moved = 
                    (System.currentTimeMillis() - downTime > ViewConfiguration.getTapTimeout())
                            && (Math.abs(ev.getRawX() - downX) > touchSlop
                                    || Math.abs(ev.getRawY() - downY) > touchSlop);
        }
    }
}
