/*
 * Builds and sends one response-duration event for a ResponseInfo. It first notifies the listener
 * group, then copies the info's extras and adds the page fields. When touch info is enabled, it
 * turns the tracker's queued view events into a touchInfo JSON object with an optional touchType.
 * The event value is responseInfo.responseTime and the map goes along as optional data.
 */
package com.meituan.metrics.laggy.respond;

import android.graphics.Point;
import android.graphics.PointF;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.ListenerGroup;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.laggy.respond.model.ResponseInfo;
import com.meituan.metrics.view.event.CubicBezierEasing;
import com.meituan.metrics.view.event.EventDelegate;
import com.meituan.metrics.view.event.TouchTargetReflection;
import com.meituan.metrics.view.event.ViewEventInfo;
import com.meituan.metrics.view.event.ViewEventTracker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ResponseReportRunnable
 *
 */
public final class ResponseReportRunnable implements Runnable {

    // dependencies
    public final ResponseTimeMonitor laggyHost;
    public final ResponseInfo responseInfo;

    /**
     * Pairs the monitor, whose errorReporter handles copy failures, with the info to report.
     */
    public ResponseReportRunnable(ResponseTimeMonitor laggyHost, ResponseInfo responseInfo) {
        this.laggyHost = laggyHost;
        this.responseInfo = responseInfo;
    }

    @Override
    public void run() {
        // extra info
        ((ListenerGroup) MetricsContextHolder.getInstance().listenerGroup).dispatchStart(responseInfo);

        // Copies the extras so the added keys never change responseInfo.extras itself.
        Map<String, Object> extra = null;
        try {
            if(responseInfo.extras == null) {
                extra = new HashMap<>();
            }else {
                extra = new HashMap<>(responseInfo.extras);
            }
        }catch (Throwable e) {
            // If copying throws, the failure is reported with the page fields as strings, and the
            // event still goes out with a fresh map.
            HashMap pageInfo = new HashMap<>();
            pageInfo.put("pageName", responseInfo.pageName);
            pageInfo.put("techStack", responseInfo.techStack);
            pageInfo.put("responseTime", String.valueOf(responseInfo.responseTime));
            pageInfo.put("gatherSource", responseInfo.gatherSource);
            pageInfo.put("pageBundle", responseInfo.pageBundle);
            pageInfo.put("pageNickname", responseInfo.pageNickname);
            laggyHost.errorReporter.report(e, pageInfo);
        }

        if(extra == null) {
            extra = new HashMap<String, Object>();
        }
        // These fixed keys overwrite any same-named keys that came from the extras.
        extra.put("techStack", responseInfo.techStack);
        extra.put("pageName", responseInfo.pageName);
        extra.put("gatherSource", responseInfo.gatherSource);
        extra.put("pageBundle", responseInfo.pageBundle);
        extra.put("pageNickname", responseInfo.pageNickname);

        // touchInfo
        if(ConfigManager.getInstance().isTouchInfoEnabled()) {
            JSONObject touchJson = null;

            // Reads the tracker's queue without draining it; a null or empty queue gives no
            // touchInfo.
            ConcurrentLinkedQueue<ViewEventInfo> responseJson = TouchTargetReflection.tracker.responseEvents;
            if(responseJson != null && responseJson.size() != 0) {
                JSONObject jsonObject = new JSONObject();
                JSONArray scrollViewInfos = new JSONArray();
                try {
                    // 组装
                    for (ViewEventInfo viewInfo : responseJson) {
                        if (viewInfo == null) {
                            continue;
                        }
                        // Each scroll entry gets its own object in the scrollViewInfos array.
                        // Every other entry writes into the one shared jsonObject, so when there
                        // are several, the last one's keys win.
                        if (viewInfo.isScrollView) { // 如果是滑动事件，则分流收集信息到 json.scrollViewInfos
                            JSONObject scrollV = new JSONObject();
                            // item
                            ViewEventTracker.putIdentity(viewInfo, scrollV);
                            // scrollX, scrollY
                            Point point = viewInfo.touchUpOffset;
                            // touchUpOffset supplies the scroll offsets and viewFrame the frame's
                            // position; width and height come from the entry itself.
                            int scrollX = point.x;
                            int scrollY = point.y;
                            scrollV.put("scrollX", scrollX);
                            scrollV.put("scrollY", scrollY);
                            // scrollViewFrame, x, y, w, h
                            point = viewInfo.viewFrame;
                            int x = point.x;
                            int y = point.y;
                            int w = viewInfo.width;
                            int h = viewInfo.height;
                            JSONObject scrollViewFrame = new JSONObject();
                            scrollViewFrame.put("x", x);
                            scrollViewFrame.put("y", y);
                            scrollViewFrame.put("w", w);
                            scrollViewFrame.put("h", h);
                            scrollV.put("scrollViewFrame", scrollViewFrame);

                            scrollViewInfos.put(scrollV);
                        } else {
                            // identity
                            ViewEventTracker.putIdentity(viewInfo, jsonObject);
                            // touchInWindow: x, y
                            PointF pointF = viewInfo.touchUpInWindow;
                            float x = pointF.x;
                            float y = pointF.y;
                            // A point at exactly (0, 0) is left out, both here and for
                            // hitViewInWindow.
                            if (!(x == 0 && y == 0)) {
                                JSONObject target = new JSONObject();
                                target.put("x", x);
                                target.put("y", y);
                                jsonObject.put("touchInWindow", target);
                            }
                            // hitViewInWindow: x, y, w, h
                            Point point = viewInfo.screenLocation;
                            x = point.x;
                            y = point.y;
                            int w = viewInfo.width;
                            int h = viewInfo.height;
                            if (!(x == 0 && y == 0)) {
                                JSONObject target = new JSONObject();
                                target.put("x", x);
                                target.put("y", y);
                                target.put("w", w);
                                target.put("h", h);
                                jsonObject.put("hitViewInWindow", target);
                            }
                        }
                    }
                    // The array is added only when at least one scroll entry was seen.
                    if(scrollViewInfos.length() > 0) {
                        jsonObject.put("scrollViewInfos", scrollViewInfos);
                    }
                    touchJson = jsonObject;

                } catch (Exception e) {
                    // Any JSON error drops the touch data entirely instead of sending a partial
                    // object.
                    touchJson = null;
                    e.printStackTrace();
                }
            }
            // An object with no keys, for example when every entry was null, adds no touchInfo or
            // touchType.
            if(touchJson != null && touchJson.length() > 0) {
                extra.put("touchInfo", touchJson);
                CubicBezierEasing tracker = (CubicBezierEasing) EventDelegate.getInstance().value;
                if(tracker != null) {
                    // touchType is "move" when the delegate's easing value is linear and "click"
                    // otherwise, and is left out when the delegate holds no value.
                    extra.put("touchType", tracker.isLinear ? "move" : "click");
                }
                MetricxLogs.getLogger().logFormat("Response", "responseViewJson", touchJson);
            }
        }

        // log
        Log.Builder logBuilder = new Log.Builder("")
                .value(responseInfo.responseTime)
                .tag("metricx.response.duration")
                .reportChannel("m0")
                .lv4LocalStatus(true);
        // The assembled map goes along as optional fields of the event.
        logBuilder.optional(extra);
        Babel.logEvent(logBuilder.build());
    }
}
