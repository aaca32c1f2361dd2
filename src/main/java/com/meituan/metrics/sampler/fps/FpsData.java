/*
 * Holds the frame-rate statistics of one measurement (a page, a scroll or a custom key) and turns
 * them into avg and min metrics. The constructor sets status to 2 or -1 depending on whether
 * remote config enables this kind of measurement for the page, and derives the ideal frame
 * interval from the refresh rate. onFrame takes each frame's timing to accumulate hitch time and
 * the minimum per-second frame count, while frameCount and avgFps are only read here. reset clears
 * the per-frame state between runs.
 */
package com.meituan.metrics.sampler.fps;

import android.text.TextUtils;

import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.metrics.sampler.MetricsSampler;
import com.meituan.metrics.util.ActivityUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FpsData extends MetricsSampler {

    public final String pageName;
    public final String type;
    public int refreshRate;
    public double avgFps;
    /**
     * Sentinel meaning no one-second window has closed yet; hasValue stays false until onFrame
     * lowers it.
     */
    public double minFps = Integer.MAX_VALUE;
    public int minSamples = 1;

    public long lastIntervalStart = 0;

    public double sumFrameDelay = 0;
    public double totalHitch = 0;
    public double longHitch = 0;
    public long lastHitchTime = 0;
    public int sampleStep = 1;

    public volatile boolean scrolling;

    public double scrollHitchRatio = -1;
    public int frameCount;
    public float frameDurationAvg;
    public double frameDurationMax;
    public double frameDurationSum;
    public long frameStartTime;
    public int scrollFrameCount;
    public int lastFrameCount;
    public float frameIntervalMs; //完美帧间隔
    public long frameIntervalNanos; //完美帧间隔
    public double frameIntervalSmooth; //平滑帧间隔
    public long droppedDuration = 0;

    public long firstFrameTime = 0;//连续帧开始时间，方便算掉帧
    public long lastFrameEnd = 0;//上一个帧结束时间，方便算掉帧
    public long prevFrameTime = 0;
    public long lastFrameStamp = 0;
    /**
     * End of the current one-second window, in nanoseconds measured from firstFrameTime; moved
     * forward by one second each time a window closes.
     */
    public long nextRefreshThreshold = Math.round(1E09F); //fps采样窗口
    public long lastFrameFinish = 0;

    @Override
    public String getMetricName() {
        if (TextUtils.equals(type, "page")) {
            return "mobile.fps.page.avg.v2";
        } else if (TextUtils.equals(type, "scroll")) {
            return "mobile.fps.scroll.avg.v2";
        } else if (TextUtils.equals(type, "custom") && !TextUtils.isEmpty(pageName)) {
            return "mobile.fps.custom.avg.v2";
        }
        return "default";
    }

    @Override
    public double getValue() {
        // Clamps the average to the refresh rate, so 62.3 on a 60 Hz display is reported as 60; a
        // refresh rate of 0 or less skips the clamp. This getter overwrites avgFps.
        if (avgFps > refreshRate && refreshRate > 0) {
            avgFps = refreshRate;
        }
        return avgFps;
    }

    @Override
    public final String getPageName() {
        return pageName;
    }

    @Override
    public boolean hasValue() {
        return !Double.isNaN(avgFps) && avgFps > 0 && minFps != Integer.MAX_VALUE;
    }

    public FpsData(String type, String pageName, int refreshRate) {
        this.pageName = pageName;
        this.type = type;
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(pageName)) {
            switch (type) {
                case "custom":
                    MetricsRemoteConfigV2 config = ConfigManager.getInstance().remoteConfig;
                    // Only reached when both type and page name are non-empty; other cases leave
                    // status at its inherited value.
                    status = (config != null && config.isFpsCustomEnable(pageName)) ? 2 : -1;
                    break;
                case "page":
                    MetricsRemoteConfigV2 config1 = ConfigManager.getInstance().remoteConfig;
                    status = (config1 != null && config1.isFpsPageEnable(pageName)) ? 2 : -1;
                    break;
                case "scroll":
                    status = ConfigManager.getInstance().isScrollEnable(pageName) ? 2 : -1;
                    break;
                default:
                    break;
            }
        }
        this.refreshRate = refreshRate;
        // At 60 Hz this gives 16.67 ms and 16,666,666 ns per frame. A refreshRate of 0 makes the
        // float intervals infinite and the long interval Long.MAX_VALUE.
        float gap = 1000F / refreshRate;
        this.frameIntervalMs = gap;
        this.frameIntervalNanos = (long) (1E09F / refreshRate);
        this.frameIntervalSmooth = gap;
    }

    /**
     * timestamp and max are the frame's start and length in nanoseconds (lastFrameEnd = timestamp
     * + max). start is kept as lastFrameFinish for the next call's gap test, and skipped > 0 marks
     * a frame preceded by dropped frames.
     */
    public final void onFrame(final long timestamp, final long start, final long max, int skipped) {
        long st;
        st = timestamp;
        long interval;
        // advance in whole frame intervals until close to the frame end
        do {
            interval = frameIntervalNanos;
            st += interval;
        } while (interval > 0 && timestamp + max - st > 7812.5F);
        // currentStart is the first interval boundary no more than about 7.8 µs before the frame
        // end. At 60 Hz a 40 ms frame gives timestamp + 50 ms. A zero interval stops after one
        // pass.
        long currentStart = st;
        float currentFrame;
        if (firstFrameTime == 0) {
            firstFrameTime = timestamp;
            // First frame since construction or reset: its length is simply its own duration in
            // milliseconds.
            currentFrame = max / 1e6F;
        } else {
            int frameSkip = skipped;
            //上一个界面消失隔了很久需要重新算
            long lastFrameFinish = timestamp - this.lastFrameFinish;
            // The gap threshold is 2/48 s, about 41.7 ms since the previous frame finished.
            // Closing the run subtracts its length from the window end, so the window restarts
            // relative to the new firstFrameTime.
            if (frameSkip > 0 || lastFrameFinish > 2 * 1e9F / 48F) {
                //有掉帧，说明是繁忙的帧，一直计算到现在的掉帧数
                droppedDuration += (lastFrameEnd - firstFrameTime);
                nextRefreshThreshold = nextRefreshThreshold - (lastFrameEnd - firstFrameTime);
                currentFrame = max / 1e6F;
                firstFrameTime = timestamp;
            } else {
                // Within a continuous run, a frame's length is the distance between consecutive
                // aligned boundaries, so it is a whole number of intervals.
                currentFrame = (currentStart - lastFrameStamp) / 1e6F;
            }
        }
        double relativeFrame = currentFrame;
        // Hitch time is the excess over the smoothed interval, and an excess above 41.67 ms also
        // counts as a long hitch. With a 16.67 ms baseline, a 70 ms frame adds 53.3 ms to both.
        if (relativeFrame > frameIntervalSmooth) {
            totalHitch += (relativeFrame - frameIntervalSmooth);
            if (relativeFrame - frameIntervalSmooth > 41.66666793823242) {
                longHitch += (relativeFrame - frameIntervalSmooth);
            }
        }
        // A frame over 16 ms becomes the next baseline, so a run of slow frames is not charged
        // repeatedly. Two successive 33.3 ms frames: the first adds 16.7 ms of hitch, the second
        // adds none.
        if (relativeFrame > 16.0) {
            frameIntervalSmooth = relativeFrame;
        } else {
            frameIntervalSmooth = frameIntervalMs;
        }
        lastFrameFinish = start;
        lastFrameStamp = currentStart;
        lastFrameEnd = timestamp + max;
        // Once the run passes the window end, the frames counted since the last window form one
        // per-second rate, and minFps keeps the smallest. frameCount is not changed here, so the
        // difference reflects whatever count the caller has accumulated.
        if (lastFrameEnd - firstFrameTime > nextRefreshThreshold) {
            if (frameCount - lastFrameCount < minFps) {
                minFps = frameCount - lastFrameCount;
            }
            lastFrameCount = frameCount;
            nextRefreshThreshold += Math.round(1E09F);
        }
    }

    /**
     * Summary used outside the JSON path; scrollHitchRatio is included only for scroll
     * measurements.
     */
    public Map toMetricsMap() {
        Map metricsMap = new HashMap();
        metricsMap.put("frameCount", frameCount);
        if ("scroll".equals(type)) {
            metricsMap.put("scrollHitchRatio", scrollHitchRatio);
        }
        metricsMap.put("frameDurationAvg", frameDurationAvg);
        return metricsMap;
    }

    @Override
    public void writeJson(JSONObject param) throws JSONException {
        JSONArray metrics = new JSONArray();
        // Same clamp as getValue, applied before formatting.
        if (avgFps > refreshRate && refreshRate > 0) {
            avgFps = refreshRate;
        }
        JSONObject tags = new JSONObject();
        if (TextUtils.equals("page", type)) {
            tags.put("pageName", pageName);
            metrics.put(ActivityUtil.buildMetric("mobile.fps.page.avg.v2", numberFormat.format(avgFps), tags, timestamp));
            metrics.put(ActivityUtil.buildMetric("mobile.fps.page.min.v2", numberFormat.format(minFps), tags, timestamp));
        } else if (TextUtils.equals("scroll", type)) {
            tags.put("pageName", pageName);
            metrics.put(ActivityUtil.buildMetric("mobile.fps.scroll.avg.v2", numberFormat.format(avgFps), tags, timestamp));
            metrics.put(ActivityUtil.buildMetric("mobile.fps.scroll.min.v2", numberFormat.format(minFps), tags, timestamp));
        } else if (TextUtils.equals("custom", type) && !TextUtils.isEmpty(pageName)) {
            tags.put("key", pageName);
            metrics.put(ActivityUtil.buildMetric("mobile.fps.custom.avg.v2", numberFormat.format(avgFps), tags, timestamp));
            metrics.put(ActivityUtil.buildMetric("mobile.fps.custom.min.v2", numberFormat.format(minFps), tags, timestamp));
        }
        param.put("metrics", metrics);
    }

    /**
     * Clears only the timing state and counters. avgFps, minFps, scrollHitchRatio and the
     * frame-duration totals keep their values.
     */
    public void reset() {
        frameStartTime = 0;
        frameCount = scrollFrameCount = 0;
        frameIntervalSmooth = frameIntervalMs;
        totalHitch = longHitch = 0;
        lastHitchTime = firstFrameTime = droppedDuration = lastFrameEnd = lastFrameFinish = lastFrameStamp = 0;
        lastFrameCount = 0;
        nextRefreshThreshold = Math.round(1E09F);
    }
}
