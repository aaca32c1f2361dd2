package com.meituan.metrics.traffic.trace;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.util.Pair;

import com.meituan.metrics.lifecycle.ActivityLifecycleListener;
import com.meituan.metrics.lifecycle.LifecycleManager;
import com.meituan.metrics.traffic.BaseTrafficTrace;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.TrafficSnapshot;
import com.meituan.passport.recommend.EventStreamEncoder;
import com.sankuai.common.utils.ProcessUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The "pageDetail" trace: the traffic used while each page was showing, by page, with the intent
 * that opened it (PageTrafficTask charges each snapshot's growth to the current page), kept per
 * day and process in the traffic detail table.
 */
public final class PageDetailTrace extends BaseTrafficTrace implements ActivityLifecycleListener {

    /** Longest intent text kept for a page. */
    public int maxIntentLength = 500;
    /** Pages kept at most; the one with the least traffic goes first. */
    public int maxPageCount = 50;

    /**
     * The lifecycle callbacks write this and snapshot charging reads it, hence volatile. It stays
     * empty until the first page resumes.
     */
    public volatile String currentPage = "";
    public volatile Intent currentIntent;
    public final TrafficSnapshot lastSnapshot = new TrafficSnapshot();
    /**
     * This keeps insertion order. Access is guarded by locking the map itself, as saveToStorage
     * does.
     */
    public final Map<String, PageTrafficTrace$TrafficUnit> trafficUnits = new LinkedHashMap<>();

    public PageDetailTrace() {
        super("pageDetail");
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            // addIfAbsent means enabling twice registers this trace only once.
            LifecycleManager.getInstance().observers.addIfAbsent(this);
        } else {
            LifecycleManager.getInstance().observers.remove(this);
        }
    }

    /** Each system traffic snapshot charges the growth since the last one to the page showing. */
    @Override
    public void recordSnapshot(TrafficSnapshot snapshot) {
        if (enabled) {
            // The snapshot passed in is not handed on; the task gets only this trace.
            new PageTrafficTask(this).run();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only a resume moves the current page. Pause and stop leave it, so traffic after a page
        // leaves is charged to it until another page resumes.
        currentPage = activity.getClass().getName();
        currentIntent = activity.getIntent();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /** Adds the pages' counts to today's rows of this process and starts counting afresh. */
    @Override
    public void saveToStorage() {
        // Rows are built under the lock but written after it, so the database write does not hold
        // up counting.
        List<ContentValues> rows = new ArrayList<>();
        String date = TimeUtil.currentSysDate();
        String process = ProcessUtils.getCurrentProcessName();
        synchronized (trafficUnits) {
            for (Map.Entry<String, PageTrafficTrace$TrafficUnit> entry : trafficUnits.entrySet()) {
                PageTrafficTrace$TrafficUnit unit = entry.getValue();
                ContentValues row = new ContentValues();
                row.put("type", name);
                row.put("traffic_key", entry.getKey());
                row.put("date", date);
                row.put("process_name", process);
                row.put("value", unit.total);
                row.put("up", unit.upTotal);
                row.put("down", unit.downTotal);
                row.put("wifi", unit.wifiTotal);
                row.put("mobile", unit.mobileTotal);
                row.put("custom_msg", unit.pageIntent);
                rows.add(row);
            }
            // Clearing inside the same lock loses no count added between the copy and the clear.
            // If the write below fails, these counts are gone, because save only logs the failure.
            trafficUnits.clear();
        }
        if (!rows.isEmpty()) {
            // Values are added (replace is false) to the row with the same type, page, date and
            // process. custom_msg is neither a key nor a value column, so an existing row keeps
            // the intent it was inserted with.
            TraceStorage.instance().save(rows, new String[]{"value", "up", "down", "wifi", "mobile"},
                    new String[]{"type", "traffic_key", "date", "process_name"}, false, null);
        }
    }

    @Override
    public Object fetchForReport(String date, EventStreamEncoder encoder) {
        // This reads every process's rows for the day, unordered and unlimited. A query failure
        // gives an empty list.
        Pair<String, List<ContentValues>> rows = TraceStorage.instance().query(
                new String[]{"traffic_key", "process_name", "value", "up", "down", "wifi", "mobile", "custom_msg"},
                "type=? and date=?", new String[]{name, date}, null, null);
        JSONArray output = new JSONArray();
        // A row that fails to convert is left out of the report.
        for (ContentValues row : rows.second) {
            try {
                JSONObject page = new JSONObject();
                page.put("page", row.getAsString("traffic_key"));
                page.put("processName", row.getAsString("process_name"));
                page.put("total", row.getAsLong("value"));
                page.put("upTotal", row.getAsLong("up"));
                page.put("downTotal", row.getAsLong("down"));
                page.put("wifiTotal", row.getAsLong("wifi"));
                page.put("mobileTotal", row.getAsLong("mobile"));
                page.put("intent", row.getAsString("custom_msg"));
                output.put(page);
            } catch (JSONException ignored) {
            }
        }
        return output;
    }

    @Override
    public void clearStorage(String date) {
        // This removes every process's rows for the day, not only this process's.
        TraceStorage.instance().delete(name, date);
    }
}
