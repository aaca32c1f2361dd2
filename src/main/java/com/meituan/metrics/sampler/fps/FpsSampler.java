/*
 * Measures frame rate for a whole page and for its scroll gestures, plus scroll hitch statistics,
 * and dispatches them as reports. onPageEnter registers fpsCallback with FrameMonitor once and,
 * according to remote config, builds the page, scroll and hitch records in beginPageSampling,
 * either directly or later through an FpsWindowTask when no default page name is set. startScroll
 * and stopScroll add frame counts and durations to scrollMetrics, clampFps lowers minFps of
 * records that are scrolling, and FrameMetricsListener feeds scrollHitchMetrics frame by frame.
 * onPageLeave calls endPage, which derives averages, reports the records that pass shouldReport
 * and clears them. Most state is public fields written by the helper listeners and tasks built
 * with this sampler; refreshRate and defaultDisplay are static and shared by every instance.
 */
package com.meituan.metrics.sampler.fps;

import android.app.Activity;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.common.metricx.config.MetricXConfigBean;
import com.meituan.android.common.metricx.config.MetricXConfigManager;
import com.meituan.android.common.metricx.helpers.DefaultSettings;
import com.meituan.android.common.metricx.helpers.Settings2;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.metricx.utils.TaggedLogger;
import com.meituan.android.httpdns.TypedHolder;
import com.meituan.metrics.ActivityHolder;
import com.meituan.metrics.DispatchTask;
import com.meituan.metrics.FrameMonitor;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.config.ConfigStore;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.metrics.lifecycle.LifecycleManager;
import com.meituan.metrics.sampler.MetricsSamplerListener;
import com.meituan.metrics.sampler.SamplerHost;
import com.meituan.metrics.util.ActivityUtil;
import com.meituan.metrics.util.thread.MetricsThreadPool;
import com.meituan.metrics.view.event.ViewEventTracker;
import com.meituan.metrics.view.event.TouchTargetReflection;
import com.meituan.metrics.window.callback.WindowCallbackManager;
import com.sankuai.meituan.location.collector.provider.MessageHandler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FpsSampler implements MetricsSamplerListener {
    private static final String TAG = "metrics FpsSampler";

    /**
     * Looked up once by refreshDisplayRate and then reused by every sampler.
     */
    public static Display defaultDisplay;

    /**
     * Rounded refresh rate in Hz, 60 until a display is read; each new record gets it, and it
     * changes only when the display reports a different rounded rate.
     */
    public static int refreshRate = 60;

    public final MessageHandler handler;

    /**
     * False when the display could not be read at construction; onPageEnter retries until it
     * succeeds.
     */
    public boolean refreshRateReady;

    public final FpsFrameListener fpsCallback = new FpsFrameListener(this);
    public long lastTimestamp = 0L;
    /**
     * clampFps lowers minFps for each scrolling entry here as well as for the page and scroll
     * records.
     */
    public final ConcurrentHashMap<String, FpsData> metricsByKey = new ConcurrentHashMap<>();
    public final FpsScrollListener scrollListener;

    /**
     * With startFrameCount this is the running clock and frame counter: beginPageSampling copies
     * both as the page baseline, and endPage and a forced stopScroll use them as end values; reset
     * zeroes them.
     */
    public long scrollStartNanos;
    public int startFrameCount;

    public FpsData pageMetrics;
    // 页面滑动时的帧率
    public FpsData scrollMetrics;
    public int frameCount;
    // 是否滑动
    public volatile boolean scrolling;
    public ActivityHolder pageActivityHolder;
    public FrameMetricsListener frameMetricsListener;

    /**
     * Built per page when hitch sampling is enabled and a window exists; startScroll runs it once
     * and then drops it, so it runs at most once per page entry.
     */
    public ChannelSettingsTask scrollHitchSampler = null;

    public long frameStartTime;

    public double currentFps;

    public boolean hasPendingPage = false;
    public final WindowCallbackManager windowCallback = new WindowCallbackManager(2, this);

    /**
     * One second in nanoseconds, 1,000,000,000.
     */
    public final long oneSecondNanos = TimeUnit.NANOSECONDS.convert(1000, TimeUnit.MILLISECONDS);

    public ScrollHitchMetrics scrollHitchMetrics;

    public volatile boolean frameMonitoring = false;
    /** Whether sampling is paused: the app is in the background. */
    public volatile boolean paused;
    public long lastFrameTimeNanos;
    public String pageName;
    public boolean enabled = true;

    public boolean globalListenerRegistered;
    public volatile boolean scrollListenerAttached;
    /**
     * When set, endPage's forced stop also clears it after ending the scroll.
     */
    public boolean pendingStop;

    public int scrollFilterResult = 0;
    /**
     * 0 when the page is blacklisted, 1 when whitelisted, otherwise the global config value;
     * reportMetrics attaches it as a tag to every report.
     */
    public int scrollFilterMode = 0;


    /**
     * Passing null skips both lists in updateScrollFilter, so the mode starts from the global
     * config value; the display listener gets host as its handler, so display callbacks arrive
     * there.
     */
    public FpsSampler(SamplerHost host) {
        updateScrollFilter(null);
        this.handler = new MessageHandler(this, host.getLooper(), 5);
        this.scrollListener = new FpsScrollListener(this);

        // 同步显示器参数
        refreshRateReady = refreshDisplayRate();
        ((DisplayManager) ((Context) MetricsContextHolder.getInstance().context).getSystemService(Context.DISPLAY_SERVICE)).registerDisplayListener(
                new FpsDisplayListener(this), host);
    }

    /**
     * Does nothing for a null activity or window; the attached flag is cleared only when removal
     * did not throw, and a failure is logged.
     */
    public static void removeScrollListener(FpsSampler sampler, Activity activity) {
        final Window window = activity == null ? null : activity.getWindow();
        if (window != null) {
            try {
                window.getDecorView().getViewTreeObserver().removeOnScrollChangedListener(sampler.scrollListener);
                sampler.scrollListenerAttached = false;
            } catch (Exception e) {
                Object[] logArgs = {"unregister global scroll listener failed", e};
                TaggedLogger logger = MetricxLogs.getLogger();
                logger.log(logger.level, TAG, logArgs);
            }
        }
    }

    /**
     * Only a record whose minSamples is 1 is reset and marked 2; since hasActiveMetrics treats 1
     * as active, a finished record no longer counts. Null or other values are left alone.
     */
    public static void finishMetrics(final FpsData metrics) {
        if (metrics != null) {
            if (metrics.minSamples == 1) {
                metrics.reset();
                metrics.minSamples = 2;
            }
        }
    }

    @Override
    public final void clampFps() {
        // 最小帧率统计
        if (currentFps <= 0) {
            // currentFps is 0 after reset, so no minimum is recorded until a new rate has been
            // measured.
            return;
        }
        if (pageMetrics != null) {
            // pageMetrics is marked scrolling from creation until endPage, so its minimum covers
            // the whole page; e.g. minFps 55 and currentFps 48 gives 48.
            if (pageMetrics.scrolling && pageMetrics.minFps > currentFps) {
                pageMetrics.minFps = currentFps;
            }
        }
        if (scrollMetrics != null) {
            // The scroll record needs both the sampler and the record to be scrolling, so frames
            // outside a gesture don't lower it.
            if (scrolling && scrollMetrics.scrolling && scrollMetrics.minFps > currentFps) {
                scrollMetrics.minFps = currentFps;
            }
        }
        for (final FpsData metric : metricsByKey.values()) {
            if (metric != null && metric.scrolling && metric.minFps > currentFps && currentFps > 0) {
                metric.minFps = currentFps;
            }
        }
    }

    @Override
    public final void onPageLeave(final Activity activity) {
        // Cleared before endPage so the leaving page's name is not reused by a later pending
        // setup.
        hasPendingPage = false;
        pageName = null;
        // 上一个的页面退出
        Reference previousPage = LifecycleManager.getInstance().previousPageRef;
        endPage(previousPage == null ? null : previousPage.get(), activity);
        // Cleared after use so a later leave cannot report again against the same page key.
        LifecycleManager.getInstance().previousPageRef = null;
        MetricsThreadPool.getInstance().execute(new FpsWindowTask(this, activity, 4));
    }

    @Override
    public final void onPageEnter(final Activity activity) {

        // Retried here because the constructor may have run before a display was available.
        if (!refreshRateReady) {
            refreshRateReady = refreshDisplayRate();
        }

        ConfigStore configStore = ConfigStore.getInstance();
        // With sampling disabled, reset unregisters the frame callback and frame metrics listener,
        // and the scroll state is dropped without creating new records.
        if (!configStore.enabled) {
            reset();
            scrollMetrics = null;
            scrolling = false;
            return;
        }

        // Guarded so the callback is added only once; reset clears the flag, letting the next
        // enabled page register again.
        if (!globalListenerRegistered) {
            FrameMonitor.getInstance().listeners.add(fpsCallback);
            globalListenerRegistered = true;
        }

        // attach to new activity
        ActivityHolder holder = new ActivityHolder();
        holder.activityRef = new WeakReference<>(activity);
        pageActivityHolder = holder;
        // loads Settings2 before the default page name is read
        LinkedList settingsEntries = Settings2.entries;
        pageName = DefaultSettings.DEFAULT_CONFIG.defaultPageName;
        MetricxLogs.getLogger().d(TAG, "pageEnter", pageName, activity);
        // With an empty default name the page setup moves to the thread pool through
        // FpsWindowTask; otherwise, including a null activity, it runs here at once.
        if (activity != null && TextUtils.isEmpty(pageName)) {
            MetricsThreadPool.getInstance().execute(new FpsWindowTask(this, activity, 2));
        } else {
            beginPageSampling(activity, pageName);
        }
    }

    /**
     * A null config leaves the mode unchanged; the blacklist is checked first, so a page in both
     * lists gets 0, and a page in neither, or a null or empty name, gets
     * config.enableScrollFPSFilter.
     */
    public final void updateScrollFilter(String pageName) {
        MetricXConfigBean config = MetricXConfigManager.metricXConfigBean;
        if (config == null) {
            return;
        }
        CopyOnWriteArrayList<String> blackList = config.enableScrollFPSFilterBlackList;
        if (!TextUtils.isEmpty(pageName) && blackList != null) {
            if (!blackList.isEmpty() && blackList.contains(pageName)) {
                // 都在黑名单中
                scrollFilterMode = 0;
                return;
            }
        }
        CopyOnWriteArrayList<String> whiteList = config.enableScrollFPSFilterWhiteList;
        if (!TextUtils.isEmpty(pageName) && whiteList != null) {
            if (!whiteList.isEmpty() && whiteList.contains(pageName)) {
                // 都在白名单中
                scrollFilterMode = 1;
                return;
            }
        }
        scrollFilterMode = config.enableScrollFPSFilter;
    }

    /**
     * Active means a scroll or hitch record still has minSamples 1, the value finishMetrics resets
     * and replaces with 2.
     */
    public final boolean hasActiveMetrics() {
        return (scrollMetrics != null && scrollMetrics.minSamples == 1)
                || (scrollHitchMetrics != null && scrollHitchMetrics.minSamples == 1);
    }

    public final void beginPageSampling(final Activity activity, String pageName) {
        MetricsRemoteConfigV2 remoteConfig = ConfigManager.getInstance().remoteConfig;
        // The page record starts from the current clock and frame counter; endPage later subtracts
        // these baselines from the final values.
        if (remoteConfig != null && remoteConfig.isFpsPageEnable(pageName)) {
            pageMetrics = new FpsData("page", pageName, refreshRate);
            pageMetrics.scrolling = true;
            pageMetrics.lastIntervalStart = scrollStartNanos;
            pageMetrics.minFpsSamples = startFrameCount;
            pageMetrics.sourceId = LifecycleManager.getInstance().sourceId;
            pageMetrics.pageId = LifecycleManager.getInstance().pageId;
        }
        updateScrollFilter(pageName);

        MetricsRemoteConfigV2 hitchConfig = ConfigManager.getInstance().remoteConfig;
        if (hitchConfig != null && hitchConfig.isScrollHitchEnable(pageName)) {
            final Window window = activity == null ? null : activity.getWindow();
            if (window != null) {
                scrollHitchSampler = new ChannelSettingsTask(this, window);
            }
        }

        boolean enableScrollFpsForPage = ConfigManager.getInstance().isFpsEnabledFor(pageName);

        MetricsRemoteConfigV2 hitchPageConfig = ConfigManager.getInstance().remoteConfig;
        boolean enableHitchForPage = hitchPageConfig != null && hitchPageConfig.isScrollHitchEnable(pageName);

        MetricxLogs.getLogger().d(TAG, "initScrollSampler", this.pageName, activity, enableScrollFpsForPage, enableHitchForPage);

        // Each record is built only when its own page switch is on, so any of them can be null for
        // this page.
        if (enableScrollFpsForPage) {
            scrollMetrics = new FpsData("scroll", pageName, refreshRate);
            scrollMetrics.pageId = LifecycleManager.getInstance().pageId;
            scrollMetrics.sourceId = LifecycleManager.getInstance().sourceId;
        }

        if (enableHitchForPage) {
            ScrollHitchMetrics hitchMetrics = new ScrollHitchMetrics("scroll-N", pageName, refreshRate);
            hitchMetrics.activityRef = new WeakReference<>(activity);
            if (ScrollHitchMetrics.aggregatorEnabled) {
                // Arrays are allocated only for slots whose bit is set in count, and an existing
                // array is kept; slots 0, 1, 2, 7 and 8 are the ones FrameMetricsListener fills,
                // with total, input, layout, unknown-delay and animation durations.
                TypedHolder bucketArraysHolder = new TypedHolder(10, false);
                bucketArraysHolder.data = new SparseIntArray[9];
                // mask 391 selects buckets 0, 1, 2, 7 and 8
                bucketArraysHolder.count = 391;
                for (int i = 0; i <= 8; i++) {
                    SparseIntArray[] array = (SparseIntArray[]) bucketArraysHolder.data;
                    if (array[i] != null) {
                        continue;
                    }
                    int mask = 1 << i;
                    if ((bucketArraysHolder.count & mask) != 0) {
                        array[i] = new SparseIntArray();
                    }
                }
                hitchMetrics.frameBuckets = bucketArraysHolder;
            }
            scrollHitchMetrics = hitchMetrics;
            hitchMetrics.pageId = LifecycleManager.getInstance().pageId;
            scrollHitchMetrics.sourceId = LifecycleManager.getInstance().sourceId;
        }

        // With neither scroll nor hitch enabled no window task starts, though pageMetrics may
        // still have been built above.
        if (!enableScrollFpsForPage && !enableHitchForPage) {
            return;
        }

        MetricsThreadPool.getInstance().execute(new FpsWindowTask(this, activity, 3));
    }

    /**
     * A failure while tagging is swallowed so the record is still dispatched on the thread pool.
     */
    public final void reportMetrics(FpsData data) {
        try {
            if (data.tags == null) {
                data.tags = new HashMap<>();
            }
            // 用于区分是否启用过滤黑白名单
            data.tags.put("enableScrollFPSFilter", scrollFilterMode);
        } catch (Exception ignore) {
        }
        MetricsThreadPool.getInstance().post(new DispatchTask(data, 2));
    }

    /**
     * Zeroing currentFps makes clampFps skip until a new rate is measured; the frame callback is
     * unregistered and globalListenerRegistered cleared, so onPageEnter registers it again.
     */
    public final void reset() {
        MetricxLogs.getLogger().e(TAG, "reset=============");
        lastTimestamp = 0;
        scrollStartNanos = 0;
        startFrameCount = 0;

        frameStartTime = 0;
        frameCount = 0;
        currentFps = 0;
        globalListenerRegistered = false;
        FrameMonitor.getInstance().listeners.remove(fpsCallback);
        if (frameMetricsListener != null) {
            try {
                // An IllegalArgumentException from removal is ignored so reset always finishes.
                frameMetricsListener.window.removeOnFrameMetricsAvailableListener(frameMetricsListener);
            } catch (IllegalArgumentException ignore) {
            }
        }
    }

    /**
     * The snapshot and timestamp become the scroll record's interval baselines, which stopScroll
     * subtracts from its end values.
     */
    public final void startScroll(int startFrameCountSnapshot, final long startNanos) {
        MetricxLogs.getLogger().d(TAG, "startScroll");
        if (scrollHitchSampler != null) {
            MetricsThreadPool.getInstance().execute(scrollHitchSampler);
            scrollHitchSampler = null;
        }

        scrolling = true;

        if (scrollMetrics != null) {
            scrollMetrics.scrolling = true;
            scrollMetrics.lastIntervalStart = startNanos;
            scrollMetrics.minFpsSamples = startFrameCountSnapshot;
        }

        if (scrollHitchMetrics != null) {
            scrollHitchMetrics.scrolling = true;
        }
    }

    public final void endPage(final Object pageKey, final Activity activity) {
        // loads Settings2 before the default page name is read
        LinkedList settingsEntries = Settings2.entries;
        // The page key comes from the leaving activity with the default name as fallback, and the
        // page, scroll and hitch reports each check their switches against this key.
        final String pageInfoKey = ActivityUtil.getPageName(activity, DefaultSettings.DEFAULT_CONFIG.defaultPageName);
        MetricsRemoteConfigV2 remoteConfig = ConfigManager.getInstance().remoteConfig;
        if (remoteConfig != null && remoteConfig.isFpsPageEnable(pageInfoKey)) {
            if (pageMetrics != null) {
                final FpsData pageSnapshot = pageMetrics;
                // Example: 120 frames over 2,000,000,000 ns gives avgFps 60 and frameDurationAvg
                // 2000 ms / 120 = 16.67 ms; a non-positive duration or frame count leaves both
                // averages unset.
                final long duration = scrollStartNanos - pageSnapshot.lastIntervalStart;
                final int fps = startFrameCount - pageSnapshot.minFpsSamples;

                if (duration > 0 && fps > 0) {
                    pageSnapshot.avgFps = (float) fps * 1000000000f / duration;
                    pageSnapshot.frameDurationAvg = duration / 1000000f / fps;
                }
                pageSnapshot.scrolling = false;
                if (pageSnapshot.shouldReport()) {
                    pageSnapshot.tags = ActivityUtil.attachPageInfo(activity, pageKey, "fps_page");
                    reportMetrics(pageSnapshot);
                }
                pageMetrics = null;
            }
        }

        // A page left mid-gesture has its open interval closed with the current counters; both
        // branches call stopScroll, and the pendingStop branch also clears that flag.
        if (scrolling) {
            MetricxLogs.getLogger().d(TAG, "stopScroll force");
            if (pendingStop) {
                if (scrolling) {
                    if (pendingStop) {
                        stopScroll(startFrameCount, scrollStartNanos);
                    }
                }
                pendingStop = false;
            } else {
                stopScroll(startFrameCount, scrollStartNanos);
            }
        }
        scrolling = false;

        if (ConfigManager.getInstance().isFpsEnabledFor(pageInfoKey)) {
            if (scrollMetrics != null) {
                scrollMetrics.scrolling = false;
                // frameStartTime and scrollFrameCount are the totals stopScroll summed over every
                // gesture, e.g. 90 frames over 1,500,000,000 ns gives 60 fps and 16.67 ms per
                // frame.
                if (scrollMetrics.frameStartTime > 0 && scrollMetrics.scrollFrameCount > 0) {
                    scrollMetrics.avgFps = 1000000000f * scrollMetrics.scrollFrameCount / scrollMetrics.frameStartTime;
                    scrollMetrics.frameDurationAvg = ((float) scrollMetrics.frameStartTime) / 1000000f / scrollMetrics.scrollFrameCount;
                    MetricxLogs.getLogger().d("scrollfps:final avgFps:", scrollMetrics.avgFps);
                }
                if (scrollMetrics.durationNanos > 0) {
                    // Example: sumFrameDelay 900,000,000 ns over durationNanos 1,000,000,000 gives
                    // a ratio of 0.1; the result is floored at 0 when the delay exceeds the
                    // duration.
                    scrollMetrics.scrollHitchRatio = Math.max(0, 1 - (double) scrollMetrics.sumFrameDelay / scrollMetrics.durationNanos);
                }

                if (scrollMetrics.shouldReport()) {
                    scrollMetrics.tags = ActivityUtil.attachPageInfo(activity, pageKey, "fps_scroll");
                    reportMetrics(scrollMetrics);
                }
                scrollMetrics = null;
            }
        }

        MetricsRemoteConfigV2 hitchConfig = ConfigManager.getInstance().remoteConfig;
        if (hitchConfig != null && hitchConfig.isScrollHitchEnable(pageInfoKey)) {
            if (scrollHitchMetrics != null) {
                scrollHitchMetrics.scrolling = false;
                // The current span is added to the duration already stored, and the total is
                // written back; e.g. 120 frames over 2,000,000,000 ns gives avgFps 60.
                long duration = scrollHitchMetrics.endTimeNanos - scrollHitchMetrics.startTimeNanos + scrollHitchMetrics.durationNanos;
                scrollHitchMetrics.durationNanos = duration;
                if (duration > 0) {
                    scrollHitchMetrics.avgFps = (double) scrollHitchMetrics.frameCount / (double) duration * 1e9;
                    scrollHitchMetrics.hitchAvgMs = scrollHitchMetrics.totalHitch / (double) duration * 1_000_000.0;
                    scrollHitchMetrics.longHitchMs = scrollHitchMetrics.longHitch / (double) duration * 1_000_000.0;
                }
                // A minimum above the average is pulled down to it, e.g. 62 with average 58
                // becomes 58, while a lower one is reduced by 1, e.g. 40 becomes 39.
                if (scrollHitchMetrics.minFps > scrollHitchMetrics.avgFps) {
                    scrollHitchMetrics.minFps = scrollHitchMetrics.avgFps;
                } else {
                    scrollHitchMetrics.minFps -= 1;
                }
                // Example: 90 scroll frames out of 100 total gives 1 - 0.9 = 0.1, floored at 0.
                float value = scrollHitchMetrics.scrollFrames * 1.0f / scrollHitchMetrics.totalFrames;
                scrollHitchMetrics.scrollHitchRatio = Math.max(0, 1 - value);
                if (scrollHitchMetrics.shouldReport()) {
                    scrollHitchMetrics.tags = ActivityUtil.attachPageInfo(activity, pageKey, "fps_scroll");
                    if (scrollHitchMetrics.tags == null) {
                        scrollHitchMetrics.tags = new HashMap<>();
                    }
                    MetricsRemoteConfigV2 fluencyConfig = ConfigManager.getInstance().remoteConfig;
                    // With fluency parameters enabled four source and page tags are added;
                    // otherwise techStack is put as null.
                    if (fluencyConfig != null && fluencyConfig.enableFluencyParamsConfig()) {
                        ActivityUtil.prepareFluency(activity);
                        scrollHitchMetrics.tags.put("gatherSource", "native");
                        scrollHitchMetrics.tags.put("techStack", "native");
                        scrollHitchMetrics.tags.put("pageBundle", ActivityUtil.getPageBundle(activity, "scroll"));
                        scrollHitchMetrics.tags.put("pageNickname", ActivityUtil.getPageNickname(activity, "scroll"));
                    } else {
                        scrollHitchMetrics.tags.put("techStack", null);
                    }
                    if (ConfigManager.getInstance().isTouchInfoEnabled()) {
                        // loads ViewEventTracker before its queue is read
                        Field touchTargetField = ViewEventTracker.touchTargetField;
                        ViewEventTracker touchTracker = TouchTargetReflection.tracker;
                        JSONArray touchEventInfoArray = new JSONArray();
                        // Only non-empty pending events whose JSON is non-empty are kept, and the
                        // touchInfo tag is set only when at least one remains.
                        for (Map event : touchTracker.pendingEvents) {
                            if (event != null && event.size() > 0) {
                                JSONObject eventJson = ViewEventTracker.buildScrollInfoJson(event);
                                if (eventJson != null && eventJson.length() > 0) {
                                    touchEventInfoArray.put(ViewEventTracker.buildScrollInfoJson(event));
                                }
                            }
                        }
                        if (touchEventInfoArray.length() > 0) {
                            scrollHitchMetrics.tags.put("touchInfo", touchEventInfoArray);
                            MetricxLogs.getLogger().d(TAG, "viewScrollHitchEventMap", touchEventInfoArray.toString());
                        }
                    }
                    reportMetrics(scrollHitchMetrics);
                    scrollHitchMetrics = null;
                }
            }
        }
    }

    public final void stopScroll(int startFrameCountSnapshot, final long timestamp) {
        MetricxLogs.getLogger().d(TAG, "stopScroll", timestamp, startFrameCountSnapshot);
        // The sampler flag drops first so clampFps and the frame listeners stop treating frames as
        // part of the scroll.
        scrolling = false;
        if (scrollMetrics != null) {
            // Example: a scroll started at 1,000,000,000 ns with 100 frames and stopped at
            // 1,500,000,000 ns with 130 adds 500,000,000 ns and 30 frames, 60 fps; a non-positive
            // span or count adds nothing.
            final long duration = timestamp - scrollMetrics.lastIntervalStart;
            final int fps = startFrameCountSnapshot - scrollMetrics.minFpsSamples;

            if (duration > 0 && fps > 0) {

                scrollMetrics.frameStartTime += duration;
                scrollMetrics.scrollFrameCount += fps;
                if (MetricxLogs.debugEnabled) {
                    System.out.println("Metrics: scrollfps:current avgFps:" + scrollMetrics.scrollFrameCount * 1000000000f / scrollMetrics.frameStartTime);
                }
            }
            scrollMetrics.scrolling = false;
        }
        if (scrollHitchMetrics != null) {
            scrollHitchMetrics.scrolling = false;
        }
    }

    /**
     * Returns true whenever a display is known, whether or not the rate changed, and false when
     * none is found or anything throws.
     */
    public final boolean refreshDisplayRate() {
        try {
            if (defaultDisplay == null) {
                WindowManager windowManager = (WindowManager) ((Context) MetricsContextHolder.getInstance().context).getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        defaultDisplay = display;
                    }
                }
            }
            if (defaultDisplay != null) {
                // Rounded, so 59.94 Hz counts as 60 and changes nothing; at 90 Hz the records get
                // frameIntervalMs 11.11 and frameIntervalNanos 11,111,111.
                int rate = Math.round(defaultDisplay.getRefreshRate());
                if (rate != refreshRate) {
                    MetricxLogs.getLogger().d(TAG, "onRefreshRateChanged", rate);
                    ScrollHitchMetrics hitchMetrics = this.scrollHitchMetrics;
                    if (hitchMetrics != null) {
                        hitchMetrics.frameIntervalMs = 1000 / (float) rate;
                        hitchMetrics.frameIntervalNanos = (long) (1000000000.0f / rate);
                        // A record's refreshRate is only ever raised, so it keeps the highest rate
                        // seen, while the static refreshRate follows the display either way.
                        if (rate > hitchMetrics.refreshRate) {
                            hitchMetrics.refreshRate = rate;
                        }
                    }
                    FpsData scrollMetrics = this.scrollMetrics;
                    if (scrollMetrics != null) {
                        scrollMetrics.frameIntervalMs = 1000 / (float) rate;
                        scrollMetrics.frameIntervalNanos = (long) (1000000000.0f / rate);
                        if (rate > scrollMetrics.refreshRate) {
                            scrollMetrics.refreshRate = rate;
                        }
                    }
                    refreshRate = rate;
                }
                return true;
            }
        } catch (Throwable ignore) {
        }
        return false;
    }
}
