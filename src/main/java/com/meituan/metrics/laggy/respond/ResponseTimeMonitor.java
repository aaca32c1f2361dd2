package com.meituan.metrics.laggy.respond;

import android.app.Activity;
import android.os.SystemClock;

import com.meituan.android.common.kitefly.KiteflyReporter;
import com.meituan.metrics.laggy.respond.model.ResponseInfo;
import com.meituan.metrics.window.callback.WindowCallbackManager;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Measures how long each page takes to answer a touch: from the touch (response start) to the
 * frame after the answer (response end, with the start time), reported as
 * metricx.response.duration when the page's name, resolved on its first touch, has responses
 * enabled in the remote config.
 */
public final class ResponseTimeMonitor extends LaggyResponder {

    public static final ResponseTimeMonitor instance = new ResponseTimeMonitor();

    public final KiteflyReporter errorReporter = new KiteflyReporter("metricx.response", 10, 60000L);
    /**
     * A single daemon thread: reports run one at a time, in order, and never hold up the process
     * at exit.
     */
    public final ExecutorService reportExecutor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "metrics-response");
        thread.setDaemon(true);
        return thread;
    });

    public final TouchResponseCallback touchCallback = new TouchResponseCallback(this);

    /** Page name resolved on the first touch after a page is resumed; null until then. */
    public volatile String pageName;
    public volatile boolean responseEnabled;

    /** Touch (start) times, answer (end) times and page class names, by page id. */
    public final ConcurrentHashMap<Integer, Long> touchEvents = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, Long> frameEvents = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, String> pageEvents = new ConcurrentHashMap<>();

    @Override
    public boolean isEnabled() {
        return ResponseConfig.responseEnabled;
    }

    @Override
    public void onPageResumed(Activity activity, int pageId) {
        // Reset on every resume so the new page resolves its own name and switch on its first
        // touch.
        pageName = null;
        responseEnabled = false;
        // The class name stands in as the page name while none has been resolved.
        pageEvents.put(pageId, activity.getClass().getName());
        WindowCallbackManager.getInstance().addCallback(activity, touchCallback);
    }

    @Override
    public void onResponseStart(int pageId, long triggerTime) {
        touchEvents.put(pageId, triggerTime);
    }

    @Override
    public void onResponseEnd(int pageId, long startTime) {
        long end = SystemClock.uptimeMillis();
        frameEvents.put(pageId, end);
        // Removed, so a touch is reported at most once; an end with no stored touch falls back to
        // startTime.
        Long touched = touchEvents.remove(pageId);
        long start = touched != null ? touched : startTime;
        // The answer time is stored even when no report follows. Example: start 1000, end 1300,
        // timeout 5000 gives 300 ms reported; end 7000 gives 6000 and is dropped.
        if (!responseEnabled || start <= 0 || end < start || end - start > ResponseConfig.responseTimeout) {
            return;
        }
        ResponseInfo info = new ResponseInfo();
        info.pageName = pageName != null ? pageName : pageEvents.get(pageId);
        info.techStack = "native";
        info.gatherSource = "touch";
        info.responseTime = end - start;
        // The report is built and sent on the report thread, not the caller's.
        reportExecutor.execute(new ResponseReportRunnable(this, info));
    }
}
