package com.meituan.metrics.sampler.fps;

/**
 * Hitch metrics of one page's scrolls ("scroll-N"): the FPS data of the scroll frames plus the
 * frame-metrics totals that FpsSampler and FrameMetricsListener fill in.
 */
public class ScrollHitchMetrics extends FpsData {

    /** Set from the remote config by FpsConfigStorage. */
    public static volatile boolean aggregatorEnabled;
    /**
     * Volatile, so a config change is seen by the sampling thread.
     */
    public static volatile boolean crossEnabled;

    public long transitionDuration;
    public long maxFrameDuration;
    /**
     * Nanoseconds; end minus start is the span the hitch counts cover.
     */
    public long startTimeNanos;
    public long endTimeNanos;
    public int scrollFrames;
    public int totalFrames;
    public double hitchAvgMs;
    public double longHitchMs;
    /** The frame-duration buckets (an httpdns TypedHolder: data the buckets, count the mask of those in use). */
    public Object frameBuckets;

    public ScrollHitchMetrics(String type, String pageName, int refreshRate) {
        super(type, pageName, refreshRate);
    }
}
