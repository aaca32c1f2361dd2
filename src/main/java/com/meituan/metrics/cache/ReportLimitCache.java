/*
 * Caps how many valid status-2 metrics records are sent per day, both in total and per page, using
 * limits from the remote V2 config. Counts live in memory in dayCount and pageCounts.
 * ReportCacheTask loads them when the app comes to the foreground with no counts, and writes them
 * out on each trigger, both on MetricsThreadPool. While enabled is false, records go straight to
 * ReportSender uncounted, and nothing is loaded or saved.
 */
package com.meituan.metrics.cache;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.helpers.AppBusHolder;
import com.meituan.android.common.metricx.helpers.ForegroundListener;
import com.meituan.android.common.metricx.helpers.TriggerListener;
import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.metrics.model.MetricsRecord;
import com.meituan.metrics.net.report.ReportSender;
import com.meituan.metrics.util.thread.MetricsThreadPool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ReportLimitCache implements ForegroundListener, TriggerListener {
  public static ReportLimitCache instance;
  public int dayCount;
  public Map<String, Integer> pageCounts;
  public boolean enabled;
  public CIPStorageCenter storage;

  /**
   * Lazily builds the single instance with an empty concurrent page map and a zero total. Before
   * publishing it, the method registers it on AppHolder's bus as a foreground listener and adds it
   * to the bus's pendingBackground queue.
   */
  public static ReportLimitCache getInstance() {
    if (instance == null) {
      synchronized (ReportLimitCache.class) {
        if (instance == null) {
          ReportLimitCache temp = new ReportLimitCache();
          temp.pageCounts = new ConcurrentHashMap();
          temp.dayCount = 0;
          temp.enabled = false;
          AppBusHolder.bus.addForegroundListener(temp, true);
          ((ConcurrentLinkedQueue) AppBusHolder.bus.pendingBackground).add(temp);
          instance = temp;
        }
      }
    }
    return instance;
  }

  /**
   * Saves only when some page was counted, and never while disabled.
   */
  @Override
  public void onTrigger() {
    if (this.enabled && this.pageCounts != null) {
      if (this.pageCounts.size() > 0) {
        MetricsThreadPool.getInstance().submit(new ReportCacheTask(this, 2));
      }
    }
  }

  /**
   * Loads stored counts only while the in-memory map is empty, so counts already gathered in this
   * process are not replaced.
   */
  @Override
  public void onForeground() {
    if (this.enabled && (this.pageCounts == null || this.pageCounts.size() == 0)) {
      MetricsThreadPool.getInstance().submit(new ReportCacheTask(this, 1));
    }
  }

  public final void reportWithLimit(MetricsRecord metricsRecord) {
    // Only valid records with status 2 are handled here; all other records are dropped
    // silently.
    if (metricsRecord == null || !metricsRecord.isValid() || metricsRecord.status != 2) {

    } else if (!this.enabled) {
      ReportSender.getInstance().send(metricsRecord);
    } else {
      boolean isSuccess = false;
      MetricsRemoteConfigV2 metricsRemoteConfig = ConfigManager.getInstance().getConfigV2();
        // Without a remote config, the record is neither sent nor counted.
        if (metricsRemoteConfig != null) {
            int dayLimit = metricsRemoteConfig.dayLimit;
            int dayLimitPerPage = metricsRemoteConfig.dayLimitPerPage;
            int reportedToday = this.dayCount;
            Map<String, Integer> map = this.pageCounts;
            String pageName = metricsRecord.getPageName();
            // With no usable page name, a per-page limit of 0, or no page counts yet, only the
            // daily cap applies; a dayLimit of 0 or less means no daily cap.
            if (TextUtils.isEmpty(pageName) || TextUtils.equals(pageName, "default") || dayLimitPerPage == 0 || map == null || map.size() <= 0) {
                isSuccess = !(dayLimit > 0 && reportedToday >= dayLimit);
            } else {
                Object obj = map.get(pageName);
                int intValue = obj instanceof Number ? ((Number) obj).intValue() : 0;
                // A negative stored count is treated as under the page limit. Example: dayLimit
                // 100, dayLimitPerPage 10, dayCount 50 and a page count of 9 gives true, and 50 <
                // 100, so the record is sent and the page reaches 10. The next record for that
                // page fails 10 < 10 and is dropped.
                boolean flag = intValue < 0 || intValue < dayLimitPerPage;
                if (dayLimit > 0) {
                    isSuccess = flag && reportedToday < dayLimit;
                } else {
                    isSuccess = flag;
                }
            }
            if (isSuccess) {
                ReportSender.getInstance().send(metricsRecord);
                this.dayCount++;
                Map<String, Integer> counts = this.pageCounts;
                String page = metricsRecord.getPageName();
                // The "default" page is exempt from the page limit above but is still counted
                // here; a negative count restarts at 1.
                if (!TextUtils.isEmpty(page)) {
                    if (counts != null) {
                        Object current = counts.get(page);
                        int pageCount = current instanceof Number ? ((Number) current).intValue() : 0;
                        if (pageCount >= 0) {
                            counts.put(page, pageCount + 1);
                        } else {
                            counts.put(page, 1);
                        }
                    }
                }
            }
        }
    }
  }
}
