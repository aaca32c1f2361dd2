package com.meituan.metrics.laggy.respond;

import android.app.Activity;

import com.meituan.android.common.kitefly.KiteflyReporter;
import com.meituan.metrics.laggy.respond.model.ResponseInfo;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Measures how long each page takes to answer a touch: a response start (the touch) and its end
 * (the frame that shows the answer) on the same page give one duration, reported as
 * metricx.response.duration while responses are enabled for the touched page.
 */
public final class ResponseTimeMonitor extends LaggyResponder {

    public static final ResponseTimeMonitor instance = new ResponseTimeMonitor();

    public final KiteflyReporter errorReporter = new KiteflyReporter("metricx.response", 10, 60000L);
    public final ExecutorService reportExecutor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "metrics-response");
        thread.setDaemon(true);
        return thread;
    });

    /** Page name resolved on the first touch after a page is resumed; null until then. */
    public volatile String pageName;
    public volatile boolean responseEnabled;

    /** Touch (start) times, answer (end) times and page class names, by page id. */
    public final ConcurrentHashMap<Integer, Long> touchEvents = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, Long> frameEvents = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, String> pageEvents = new ConcurrentHashMap<>();

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onPageResumed(Activity activity, int pageId) {
        pageName = null;
        responseEnabled = false;
        pageEvents.put(pageId, activity.getClass().getName());
    }

    @Override
    public void onResponseStart(int pageId, long triggerTime) {
        touchEvents.put(pageId, triggerTime);
    }

    @Override
    public void onResponseEnd(int pageId, long responseTime) {
        frameEvents.put(pageId, responseTime);
        Long start = touchEvents.remove(pageId);
        if (start == null || !responseEnabled || responseTime < start) {
            return;
        }
        ResponseInfo info = new ResponseInfo();
        info.pageName = pageName != null ? pageName : pageEvents.get(pageId);
        info.techStack = "native";
        info.gatherSource = "touch";
        info.responseTime = responseTime - start;
        reportExecutor.execute(new ResponseReportRunnable(this, info));
    }
}
