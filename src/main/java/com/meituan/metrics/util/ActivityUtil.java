package com.meituan.metrics.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.HashMap;
import java.util.Map;

/**
 * Page and device helpers of the metrics SDK: a page's name and tags, the metric JSON the samplers
 * report, and the device's performance level.
 */
public final class ActivityUtil {

    /** The device level in force, and the one the remote config names for next time. */
    public static volatile DeviceLevel currentLevel = DeviceLevel.UN_KNOW;
    /**
     * Both are volatile, so a level set on one thread is seen by readers on others.
     */
    public static volatile DeviceLevel newDeviceLevel = DeviceLevel.UN_KNOW;

    private ActivityUtil() {
    }

    /** The /proc/meminfo figure on the line starting with key (such as "MemTotal:"), in bytes; -1 when absent or unreadable. */
    public static long readMemInfo(String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(key)) {
                    // The key must include the colon. With "MemTotal" the first token is ":",
                    // which fails to parse and gives -1.
                    String[] parts = line.substring(key.length()).trim().split("\\s+");
                    // /proc/meminfo counts in kB: "MemTotal: 3809036 kB" gives 3809036 * 1024 =
                    // 3900452864.
                    return Long.parseLong(parts[0]) * 1024;
                }
            }
        } catch (Exception e) {
            // unreadable: -1 below
        }
        return -1;
    }

    /** The app's heap limit, in MB, as a tombstone writes it. */
    public static String getMaxMemApp(Context context) {
        // Integer division truncates: 268435456 bytes gives "256", and a limit under 1 MB gives
        // "0".
        return String.valueOf(Runtime.getRuntime().maxMemory() / (1024 * 1024));
    }

    /** The device's total memory, in MB ("" without the activity service). */
    public static String getTotalMemPhone(Context context) {
        ActivityManager manager = context == null ? null : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        // totalMem is in bytes; the division truncates to whole MB.
        return String.valueOf(info.totalMem / (1024 * 1024));
    }

    /** The heap the app holds now, in MB. */
    public static String getTotalMemApp() {
        return String.valueOf(Runtime.getRuntime().totalMemory() / (1024 * 1024));
    }

    /** Whether the device is rooted, as the root check of MTGuard finds it. */
    public static boolean isRooted() {
        return com.meituan.android.common.mtguard.MTGuard.isRoot();
    }

    /** The activity's class name; the fallback when there is no activity. */
    public static String getPageName(Activity activity, String fallback) {
        // This returns the fallback as given, which may be null.
        return activity == null ? fallback : activity.getClass().getName();
    }

    /** The tags reported with a page's metric: its name, the metric's kind and the device level. */
    public static Map<String, Object> attachPageInfo(Activity activity, Object pageName, String kind) {
        Map<String, Object> tags = new HashMap<>();
        tags.put("pageName", pageName);
        tags.put("type", kind);
        // This is the level in force at the call, not the pending newDeviceLevel.
        tags.put("deviceLevel", currentLevel.toString());
        if (activity != null) {
            // The activity's class is added only when there is one; pageName is whatever the
            // caller passed.
            tags.put("activity", activity.getClass().getName());
        }
        return tags;
    }

    /** Logs that the page's sampling of this metric kind has ended. */
    public static void endPage(Activity activity, String kind) {
        com.meituan.android.common.metricx.utils.MetricxLogs.getLogger().d("ActivityUtil", "endPage", kind, getPageName(activity, ""));
    }

    /** Makes sure the activity's intent carries extras that the page bundle is read from. */
    public static void prepareFluency(Activity activity) {
        if (activity != null && activity.getIntent() == null) {
            // Only a missing intent is replaced. The new one carries no extras, so getPageBundle
            // still returns "" for it.
            activity.setIntent(new Intent());
        }
    }

    /** The activity's extras as text, prefixed with the metric kind; empty without them. */
    public static String getPageBundle(Activity activity, String kind) {
        Bundle extras = activity == null || activity.getIntent() == null ? null : activity.getIntent().getExtras();
        if (extras == null) {
            return "";
        }
        StringBuilder text = new StringBuilder(kind);
        for (String key : extras.keySet()) {
            // Keys follow the Bundle's order. With kind "fps" and extra id=5 the text is
            // "fps|id=5".
            text.append('|').append(key).append('=').append(extras.get(key));
        }
        return text.toString();
    }

    /** The activity's title, or its short class name when it has none. */
    public static String getPageNickname(Activity activity, String kind) {
        if (activity == null) {
            return kind;
        }
        CharSequence title = activity.getTitle();
        // An empty title counts as no title.
        return title != null && title.length() > 0 ? title.toString() : activity.getClass().getSimpleName();
    }

    /** Whether the view is a scroll view: one that can scroll in some direction. */
    public static boolean isValidView(View view) {
        // Direction 1 is down or right, -1 up or left. A view scrolled to one end can still scroll
        // the other way, so it counts.
        return view != null && (view.canScrollVertically(1) || view.canScrollVertically(-1)
                || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1));
    }

    /** How far the view's content is scrolled, in px. */
    public static Point getScrollOffset(View view) {
        return view == null ? new Point(0, 0) : new Point(view.getScrollX(), view.getScrollY());
    }

    /** One reported metric: name, value, tags and time. */
    public static JSONObject buildMetric(String name, String value, JSONObject tags, long timestamp) throws JSONException {
        JSONObject metric = new JSONObject();
        metric.put("metricName", name);
        metric.put("metricValue", value);
        metric.put("tags", tags);
        metric.put("ts", timestamp);
        return metric;
    }

    /** The level named by text such as "HIGH"; UN_KNOW for anything else. */
    public static DeviceLevel parseDeviceLevel(String text) {
        for (DeviceLevel level : DeviceLevel.values()) {
            // equalsIgnoreCase is false for null, so a null text gives UN_KNOW, and case does not
            // matter.
            if (level.name().equalsIgnoreCase(text)) {
                return level;
            }
        }
        return DeviceLevel.UN_KNOW;
    }

    /** Takes the remote config's score of each CPU part over the built-in one; the scores are then worked out again. */
    public static void updateCpuScores(JSONObject scores) {
        if (scores == null) {
            return;
        }
        for (Iterator<String> keys = scores.keys(); keys.hasNext(); ) {
            String part = keys.next();
            // A part whose value is not a number is stored with the score -1.
            DeviceScore.cpuPartScores.put(part, scores.optDouble(part, -1));
        }
        DeviceScore.cpuScores = null;
    }

    /** The "Hardware" line of /proc/cpuinfo; null when there is none. */
    public static String getHardwareName() throws IOException {
        // A read failure is thrown to the caller, unlike in readMemInfo, which returns -1.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware")) {
                    // This takes the text after the first colon, trimmed. A line with no colon
                    // gives the whole line, since indexOf returns -1.
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        }
        return null;
    }
}
