/*
 * Buffers events in a queue for up to one second and then hands them as one batch to the channel's
 * report-after-PV path. cacheEventInfo appends under a class-wide lock and starts a one-shot timer
 * if none is pending. getCacheEventList drains the queue into a copy, cancels the timer and resets
 * it so a later item starts a fresh one. The batch can therefore be collected either by the timer
 * or by an earlier caller of getCacheEventList.
 */
package com.meituan.android.common.statistics.channel;

import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventLevel;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class DriftHelper {
    private static final long DEFAULT_WAIT_TIMEOUT = 1000L;
    /**
     * Static lock under which items are added to mCacheItemQueue, copied and cleared, and the
     * timer fields are changed.
     */
    private static final Lock LOCK = new ReentrantLock();
    private final ArrayDeque<CacheItem> mCacheItemQueue = new ArrayDeque<>();
    /**
     * Single-thread scheduler used only for the timeout task.
     */
    private final ScheduledExecutorService mTimeoutTaskExecutor = Jarvis.newScheduledThreadPool("Statistics-DriftHelper", 1);
    private Runnable mTimeoutTask;
    private Future<?> mTimeoutTaskFuture;

    private DriftHelper() {
    }

    /**
     * cancel(false) lets a task that has already started finish; resetting mTimeoutTask is what
     * lets setTimeout schedule again.
     */
    private void clearTimeout() {
        try {
            if (mTimeoutTaskFuture != null && !mTimeoutTaskFuture.isCancelled()) {
                mTimeoutTaskFuture.cancel(false);
                mTimeoutTask = null;
            }
        } catch (Exception ignored) {
        }
    }

    public static DriftHelper getInstance() {
        return DriftHelperHolder.INSTANCE;
    }

    /**
     * At most one task is pending: while mTimeoutTask is set, further calls do nothing, so a burst
     * of events waits on the first event's 1000 ms timer instead of pushing it back.
     */
    private void setTimeout() {
        try {
            if (mTimeoutTask == null) {
                mTimeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        Channel channel = Statistics.getChannel();
                        if (channel != null) {
                            // Draining through getCacheEventList also clears the timer state, so
                            // the next cached event schedules a new batch.
                            channel.reportCacheEventListAfterPv(DriftHelper.getInstance().getCacheEventList(), null, true);
                        }
                    }
                };
                mTimeoutTaskFuture = mTimeoutTaskExecutor.schedule(mTimeoutTask, DEFAULT_WAIT_TIMEOUT, TimeUnit.MILLISECONDS);
            }
        } catch (Exception ignored) {
        }
    }

    public void cacheEventInfo(CacheItem cacheItem) {
        LOCK.lock();
        try {
            mCacheItemQueue.add(cacheItem);
            setTimeout();
        } catch (Exception ignored) {
        } finally {
            LOCK.unlock();
        }
    }

    /**
     * Returns null when nothing is cached or copying fails. Otherwise it returns a shallow
     * ArrayDeque copy and empties the queue, so each item is handed out once.
     */
    public Queue<CacheItem> getCacheEventList() {
        if (mCacheItemQueue.isEmpty()) {
            return null;
        }
        Queue<CacheItem> result = null;
        LOCK.lock();
        try {
            clearTimeout();
            result = mCacheItemQueue.clone();
            mCacheItemQueue.clear();
        } catch (Throwable e) {
            return null;
        } finally {
            LOCK.unlock();
        }
        return result;
    }

    public static final class CacheItem {
        public EventLevel eventLevel;
        public JSONObject eventJsonObj;
        public Map<String, String> environmentMap;

        public CacheItem(EventLevel eventLevel, JSONObject eventJsonObj, Map<String, String> environmentMap) {
            this.eventLevel = eventLevel;
            this.eventJsonObj = eventJsonObj;
            this.environmentMap = environmentMap;
        }

        /**
         * Two events match when their "page_info_key" values are equal and non-empty, or their
         * "val_cid" values are equal and non-empty. For example, both page keys empty with val_cid
         * "c1" on each side match, while two events lacking both fields do not.
         */
        public boolean compare(JSONObject jsonObject) {
            if (this.eventJsonObj == null || jsonObject == null) {
                return false;
            }
            String pageInfoKey1 = this.eventJsonObj.optString("page_info_key");
            String valCid1 = this.eventJsonObj.optString("val_cid");
            String pageInfoKey2 = jsonObject.optString("page_info_key");
            String valCid2 = jsonObject.optString("val_cid");
            return (!TextUtils.isEmpty(pageInfoKey1) && pageInfoKey1.equals(pageInfoKey2)) || (!TextUtils.isEmpty(valCid1) && valCid1.equals(valCid2));
        }
    }

    /**
     * The holder delays creating the single instance until getInstance first touches it.
     */
    public static class DriftHelperHolder {
        private static final DriftHelper INSTANCE = new DriftHelper();

        private DriftHelperHolder() {
        }
    }
}
