package com.meituan.android.common.statistics.exposure;

import android.os.SystemClock;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.session.SessionManager;

import java.util.HashMap;
import java.util.Map;

/**
 * A module view being followed (op 10011): each view (mv) and disappearance (md, modelDisappear)
 * is counted, the time it was seen added up; commit writes it to its channel as one module view
 * with the count and duration, and forgets it.
 */
public final class ExposureInfo extends AbstractExposureInfo {
    public final String pageInfoKey;
    public final String sdkVersion;
    public final String category;
    public final String bid;
    public final Map<String, Object> valLab;
    public final int etype;
    public final String mreqId;
    public final EventName nm;
    /**
     * The elapsedRealtime of the current showing, or 0 while the module is not shown.
     */
    private long shownAt;
    /**
     * Total milliseconds shown, summed over all showings.
     */
    private long duration;
    private int views;
    private int disappears;

    public ExposureInfo(String pageInfoKey, String sdkVersion, String category, String reqId, String msid, String unused,
                        String bid, String cid, Map<String, Object> valLab, int etype, String mreqId, long shownAt, EventName nm) {
        // shownAt must come from SystemClock.elapsedRealtime, because disappearances subtract it
        // from that clock.
        this.pageInfoKey = pageInfoKey;
        this.sdkVersion = sdkVersion;
        this.category = category;
        this.bid = bid;
        // A copy, so later changes to the caller's map do not reach this exposure.
        this.valLab = valLab == null ? new HashMap<>() : new HashMap<>(valLab);
        this.etype = etype;
        this.mreqId = mreqId;
        this.shownAt = shownAt;
        this.nm = nm;
        updateCid(cid);
        // A null or empty request id falls back to the page's, and a null or empty session id
        // falls back to the current session.
        updateReqId(reqId == null || reqId.isEmpty() ? Statistics.getRequestIdForPage(pageInfoKey) : reqId);
        updateSession(msid == null || msid.isEmpty() ? SessionManager.getOrNewSessionId(Statistics.getContext()) : msid);
        // Creation counts as the first view.
        views = 1;
    }

    public synchronized void mv() {
        views++;
        // Restarts the showing time from now.
        shownAt = SystemClock.elapsedRealtime();
    }

    public synchronized void md(AbstractExposureInfo info) {
        disappear(info);
    }

    public synchronized void modelDisappear(AbstractExposureInfo info) {
        disappear(info);
    }

    private void disappear(AbstractExposureInfo info) {
        // Only a showing adds time. A second disappearance with no view in between adds nothing.
        // Shown at 1000, gone at 4000, shown at 5000, gone at 6500 gives 4500 ms.
        if (shownAt > 0) {
            duration += SystemClock.elapsedRealtime() - shownAt;
            shownAt = 0;
        }
        disappears++;
        // A cid carried by the disappearance replaces the one given at creation.
        if (info != null && info.getCid() != null) {
            updateCid(info.getCid());
        }
    }

    public void commit() {
        HashMap<String, Object> labels;
        // The snapshot is taken under the lock, and the write happens outside it.
        synchronized (this) {
            labels = new HashMap<>(valLab);
            // These keys override labels of the same name.
            labels.put("view_count", views);
            labels.put("disappear_count", disappears);
            labels.put("duration", duration);
            labels.put("etype", etype);
            labels.put("req_id", getReqId());
        }
        // Removed from the cache by mreqId before it is written.
        ExposureInfoCache.getInstance().remove(mreqId);
        // Without a category, the exposure goes to the default channel.
        Statistics.getChannel(category == null ? Statistics.DEFAULT_CHANNEL : category)
                .writeModelView(pageInfoKey, bid, labels, getCid());
    }
}
