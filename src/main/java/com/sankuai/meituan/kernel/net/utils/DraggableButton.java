/*
 * Moves the button with the finger and treats a short gesture as a click. ACTION_DOWN records the
 * raw touch point and the view position, and ACTION_MOVE offsets the view by the finger's travel.
 * ACTION_UP clicks only if both axes moved at most CLICK_SLOP. Returning true consumes every
 * event, so the base Button never handles touches itself.
 */
package com.sankuai.meituan.kernel.net.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * 可拖动的按钮，松手时移动距离很小则视为点击
 */
public final class DraggableButton extends Button {
    /** 点击事件最大容忍拖动距离 */
    public final static int CLICK_SLOP = (int)(10 * com.huawei.secure.android.common.ssl.util.c.g_3);

    public float viewStartX, viewStartY;
    public float touchStartX, touchStartY;
    public float lastRawX, lastRawY;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                touchStartX = event.getRawX();
                touchStartY = event.getRawY();
                viewStartX = getX();
                viewStartY = getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                // Raw screen coordinates keep the offset stable while the view moves: a touch at x
                // 100 on a view at 40 with the finger now at 130 puts the view at 70.
                setX(lastRawX - touchStartX + viewStartX);
                setY(lastRawY - touchStartY + viewStartY);
                break;
            }
            case MotionEvent.ACTION_UP: {
                final float xDiff = Math.abs(event.getRawX() - touchStartX);
                final float yDiff = Math.abs(event.getRawY() - touchStartY);

                if (xDiff <= CLICK_SLOP && yDiff <= CLICK_SLOP) {
                    performClick();
                }
                break;
            }
        }
        return true;
    }

    @SuppressWarnings("unused")
    public DraggableButton(Context context) {
        super(context);
    }

}
