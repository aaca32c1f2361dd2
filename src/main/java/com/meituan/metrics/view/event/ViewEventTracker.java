/*
 * Records which views receive a touch, for clicks and for scrolls, by walking the chain of first
 * touch targets from an activity's decor view down to the innermost view that took the event.
 * trackEvent is called per motion event with a prefix that chooses the mode. response_view_event
 * rebuilds responseEvents on every event, while scroll_hit_view_event adds entries to scrollInfos
 * across a down and the following up. buildScrollInfoJson turns a scroll map into JSON. The
 * reflected fields and the collections must be set up first, which TouchTargetReflection does for
 * its shared instance.
 */
package com.meituan.metrics.view.event;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.metrics.util.ActivityUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ViewEventTracker {

    //滑动最大记录次数
    public static final int scrollCountLimit;

    static {
        // The limit is read once at class load, and falls back to 10 without a remote config.
        MetricsRemoteConfigV2 remoteConfig = ConfigManager.getInstance().remoteConfig;
        if (remoteConfig != null) {
            scrollCountLimit = remoteConfig.getScrollCountLimit();
        } else {
            scrollCountLimit = 10;
        }
    }

    /**
     * 记录事件响应的控件
     */
    public ConcurrentLinkedQueue<ViewEventInfo> responseEvents;
    public ConcurrentLinkedQueue<Map> pendingEvents;
    /**
     * 记录滑动控件的信息
     */
    public ConcurrentHashMap<Integer, ViewEventInfo> scrollInfos;
    /**
     * View 到ViewGroup中，通过touchTarget找到被点击的View
     */
    public static Field touchTargetField;
    public static Field childField;

    /**
     * 构造滑动、点击等view事件
     *
     * @param prefix eventName
     */
    public final void trackEvent(Activity activity, MotionEvent motionEvent, String prefix) {
        if (activity == null || activity.getWindow() == null) {
            // Without an activity window there is no decor view to walk, so nothing is recorded,
            // and responseEvents is not even cleared.
            return;
        }
        // Click mode clears the queue on every event, not just on up, so it holds only the views
        // of the latest event. On up, the raw touch point is queued first, ahead of the views
        // found below.
        if (TextUtils.equals("response_view_event", prefix)) {
            //只记录正在点击的view
            responseEvents.clear();

            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                ViewEventInfo eventInfo = new ViewEventInfo();
                eventInfo.touchUpInWindow = new PointF(motionEvent.getRawX(), motionEvent.getRawY());
                responseEvents.offer(eventInfo);
            }
        } else if (TextUtils.equals("scroll_hit_view_event", prefix)) {
            //滑动事件只记录两个值
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ViewEventInfo eventInfo = new ViewEventInfo();
                eventInfo.touchDownInWindow = new PointF(motionEvent.getRawX(), motionEvent.getRawY());
                // Key 1001 holds the gesture's raw window points, while per-view entries below are
                // keyed by view hash code. A new down replaces the earlier gesture record.
                scrollInfos.put(1001, eventInfo);

            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                ViewEventInfo eventInfo = scrollInfos.get(1001);
                // An up with no earlier down leaves the map untouched.
                if (eventInfo != null) {
                    eventInfo.touchUpInWindow = new PointF(motionEvent.getRawX(), motionEvent.getRawY());
                    scrollInfos.put(1001, eventInfo);
                }
            }
        }
        View decorView = activity.getWindow().getDecorView();
        View targetView = null;
        if (decorView instanceof ViewGroup) {
            //find touch view
            targetView = getFirstTouchTarget((ViewGroup) decorView);
            View childView;
            // Each pass moves one level down the touch target chain. The loop ends when a level
            // has no recorded target, so targetView finishes as the deepest view that received the
            // touch, or null when the decor view has none.
            do {
                childView = null;
                if (targetView instanceof ViewGroup) {
                    childView = getFirstTouchTarget((ViewGroup) targetView);
                    // Along the way, only ViewGroups that pass ActivityUtil.isValidView are
                    // recorded, and they are recorded as scroll containers.
                    if (ActivityUtil.isValidView(targetView)) {
                        if (TextUtils.equals("scroll_hit_view_event", prefix)) {
                            if (targetView != null) {
                                int hashCode = targetView.hashCode();
                                // The first down on a container creates its entry with the
                                // starting scroll offset, identity, size and frame, and a later up
                                // only adds the ending offset. An up on a container first seen on
                                // that up therefore records nothing.
                                if (scrollInfos.containsKey(hashCode)) {
                                    ViewEventInfo scrollViewInfo = scrollInfos.get(hashCode);
                                    if (scrollViewInfo != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                        scrollViewInfo.touchUpOffset = ActivityUtil.getScrollOffset(targetView);
                                    }
                                } else {
                                    ViewEventInfo scrollViewInfo = new ViewEventInfo();
                                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                        scrollViewInfo.touchDownOffset = ActivityUtil.getScrollOffset(targetView);
                                        fillViewIdentity(targetView, scrollViewInfo);
                                        scrollViewInfo.className = targetView.getClass().getCanonicalName();
                                        int width = targetView.getWidth();
                                        int height = targetView.getHeight();
                                        scrollViewInfo.width = width;
                                        scrollViewInfo.height = height;
                                        scrollViewInfo.viewFrame = new Point(targetView.getLeft(), targetView.getTop());
                                        scrollViewInfo.isScrollView = true;
                                        scrollInfos.put(hashCode, scrollViewInfo);
                                    }
                                }
                            }
                        } else if (TextUtils.equals("response_view_event", prefix)) {
                            //enqueue scrollview
                            enqueueView(targetView, true);
                        }
                    }
                }
                if (childView == null) {
                    break;
                }
                targetView = childView;
            } while (true);
        }
        // The deepest target is queued as a plain view only when it does not itself pass
        // isValidView, so a valid container is not queued twice.
        if (targetView != null && !ActivityUtil.isValidView(targetView) && TextUtils.equals("response_view_event", prefix)) {
            //enqueue子响应View
            enqueueView(targetView, false);
        }
    }

    /**
     * Snapshots a view into a new entry on responseEvents. The entry holds the current scroll
     * offset as the up offset, identity, on-screen position, frame relative to its parent, class
     * name and size.
     */
    public final void enqueueView(View view, boolean isScrollView) {
        if (view == null) {
            return;
        }
        ViewEventInfo viewEventInfo = new ViewEventInfo();
        viewEventInfo.touchUpOffset = ActivityUtil.getScrollOffset(view);
        fillViewIdentity(view, viewEventInfo);
        int[] screenLoc = new int[2];
        view.getLocationOnScreen(screenLoc);
        viewEventInfo.screenLocation = new Point(screenLoc[0], screenLoc[1]);
        viewEventInfo.viewFrame = new Point(view.getLeft(), view.getTop());
        viewEventInfo.className = view.getClass().getCanonicalName();
        int width = view.getWidth();
        int height = view.getHeight();
        viewEventInfo.width = width;
        viewEventInfo.height = height;
        if (isScrollView) {
            viewEventInfo.isScrollView = true;
        }
        responseEvents.offer(viewEventInfo);
    }

    public static void fillViewIdentity(View view, ViewEventInfo eventInfo) {
        if (view == null) {
            return;
        }
        int resourceID = view.getId();
        // Views without an id are skipped, and a lookup that throws leaves viewId null instead of
        // stopping the event.
        if (resourceID != View.NO_ID && resourceID != 0) {
            try {
                String name = view.getContext().getResources().getResourceName(resourceID);
                if (!TextUtils.isEmpty(name)) {
                    eventInfo.viewId = name;
                }
            } catch (Exception e) {
            }
        }
        CharSequence contentDescription = view.getContentDescription();
        if (!TextUtils.isEmpty(contentDescription)) {
            eventInfo.description = contentDescription.toString();
        }
    }

    /**
     * Reads the parent's first touch target and returns its child view. It returns null when the
     * fields were not resolved, no target is recorded, the child is not a View, or reflection
     * throws.
     */
    public static View getFirstTouchTarget(ViewGroup viewGroup) {
        if (touchTargetField != null && childField != null) {
            try {
                Object touchTarget = touchTargetField.get(viewGroup);
                if (touchTarget != null) {
                    Object child = childField.get(touchTarget);
                    if (child != null && child instanceof View) {
                        return (View) child;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Keys are written only for non-empty values, so the JSON leaves out unknown identity fields.
     */
    public static void putIdentity(ViewEventInfo scrollInfo, JSONObject object) throws JSONException {
        String viewId = scrollInfo.viewId;
        if (!TextUtils.isEmpty(viewId)) {
            object.put("viewTouchID", viewId);
        }
        String description = scrollInfo.description;
        if (!TextUtils.isEmpty(description)) {
            object.put("descriptionID", description);
        }
        String className = scrollInfo.className;
        if (!TextUtils.isEmpty(className)) {
            object.put("class", className);
        }
    }

    public static JSONObject buildScrollInfoJson(Map<Integer, ViewEventInfo> map) {
        // An empty map gives null rather than an empty object.
        if (map.isEmpty()) {
            return null;
        }
        JSONObject rootObject = new JSONObject();
        JSONArray infoArray = new JSONArray();
        try {
            List<ViewEventInfo> values = new ArrayList<>(map.values());
            // Values are copied to a list first, so the loop runs over a fixed snapshot of the
            // map.
            for (ViewEventInfo scrollInfo : values) {
                if (scrollInfo == null) {
                    continue;
                }
                // Each container entry becomes one item of scrollViewInfos, with its identity,
                // touchDownOffset, touchUpOffset and a scrollViewFrame of x, y, w and h. Any other
                // entry, such as the 1001 gesture record, sets the root's touchDownInWindow and
                // touchUpInWindow instead, and the last such entry wins.
                if (scrollInfo.isScrollView) {
                    JSONObject itemInfo = new JSONObject();
                    //scrollview
                    putIdentity(scrollInfo, itemInfo);
                    Point touchDownOffset = scrollInfo.touchDownOffset;
                    JSONObject touchDownObject = new JSONObject();
                    touchDownObject.put("scrollX", touchDownOffset.x);
                    touchDownObject.put("scrollY", touchDownOffset.y);
                    itemInfo.put("touchDownOffset", touchDownObject);
                    Point touchUpInWindow = scrollInfo.touchUpOffset;
                    JSONObject touchUpInWindowObject = new JSONObject();
                    touchUpInWindowObject.put("scrollX", touchUpInWindow.x);
                    touchUpInWindowObject.put("scrollY", touchUpInWindow.y);
                    itemInfo.put("touchUpOffset", touchUpInWindowObject);
                    Point viewFrame = scrollInfo.viewFrame;
                    JSONObject view = new JSONObject();
                    view.put("x", viewFrame.x);
                    view.put("y", viewFrame.y);
                    view.put("w", scrollInfo.width);
                    view.put("h", scrollInfo.height);
                    itemInfo.put("scrollViewFrame", view);

                    infoArray.put(itemInfo);
                } else {
                    PointF touchDownInWindow = scrollInfo.touchDownInWindow;
                    JSONObject touchDownInWindowObject = new JSONObject();
                    touchDownInWindowObject.put("x", touchDownInWindow.x);
                    touchDownInWindowObject.put("y", touchDownInWindow.y);
                    rootObject.put("touchDownInWindow", touchDownInWindowObject);
                    PointF touchUpInWindow = scrollInfo.touchUpInWindow;
                    JSONObject touchUpInWindowObject = new JSONObject();
                    touchUpInWindowObject.put("x", touchUpInWindow.x);
                    touchUpInWindowObject.put("y", touchUpInWindow.y);
                    rootObject.put("touchUpInWindow", touchUpInWindowObject);
                }
            }
            rootObject.put("scrollViewInfos", infoArray);
        } catch (Exception e) {
            // A JSON failure drops the whole result and returns null.
            e.printStackTrace();
            return null;
        }
        return rootObject;
    }
}
