/*
 * Plain record of one view or one gesture for the tracker. It holds identity (resource name,
 * content description, class), size, position, scroll offsets at touch down and up, and raw window
 * points of the touch.
 */
package com.meituan.metrics.view.event;

import android.graphics.Point;
import android.graphics.PointF;

/**
 * 记录view的信息
 */
public final class ViewEventInfo {

    public String viewId;
    //单个控件上的偏移，针对大滑动控件
    public Point touchDownOffset = new Point(0, 0);
    //UpEvent触发时，在单个控件上的偏移
    public Point touchUpOffset = new Point(0, 0);
    /**
     * Raw screen points from the motion event, set on the 1001 gesture record in scrollInfos and
     * on the touch-up record in click mode.
     */
    public PointF touchUpInWindow = new PointF(0, 0);
    public PointF touchDownInWindow = new PointF(0, 0);

    /**
     * view的contentDescription
     */
    public String description;
    /**
     * 是否是滑动控件
     */
    public boolean isScrollView;
    public Point screenLocation = new Point(0, 0);
    public Point viewFrame = new Point(0, 0);
    public String className;
    public int height;
    public int width;
}
