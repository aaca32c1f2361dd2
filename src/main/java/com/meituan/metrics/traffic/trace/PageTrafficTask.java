/*
 * Charges the network traffic seen since the last snapshot to the current page of a
 * PageDetailTrace. run takes a fresh TrafficSnapshot, and only when the total has grown does it
 * work out the total, tx, rx, wifi and mobile deltas against lastSnapshot. It adds these to the
 * page's TrafficUnit, together with a short description of the page's Intent. Once the page map
 * reaches maxPageCount, the unit with the least traffic is evicted. Finally lastSnapshot becomes
 * the new baseline.
 */
package com.meituan.metrics.traffic.trace;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.meituan.metrics.traffic.TrafficMonitor;
import com.meituan.metrics.util.TrafficSnapshot;

import java.util.Map;

/**
 * Page traffic collect task
 */
public final class PageTrafficTask implements Runnable {

    public final PageDetailTrace params;

    public PageTrafficTask(PageDetailTrace params) {
        this.params = params;
    }

    @Override
    public final void run() {
        final PageDetailTrace detail = params;
        final String page = detail.currentPage;
        final Intent intent = detail.currentIntent;
        final TrafficMonitor monitor = TrafficMonitor.getInstance();
        final TrafficSnapshot snapshot = new TrafficSnapshot();
        // If the monitor has not started, the snapshot is left as constructed and is compared as
        // it is.
        if (TrafficMonitor.started) {
            monitor.trafficSource.processStats(snapshot, null);
        }
        // Traffic is recorded and lastSnapshot moved forward only when the total rose. An equal or
        // lower total changes nothing.
        if (snapshot.total > detail.lastSnapshot.total) {
            // Example: a last total of 1000 and a current total of 1500 give d = 500. The other
            // deltas are worked out field by field in the same way.
            final long d = snapshot.total - detail.lastSnapshot.total;
            final long d2 = snapshot.txBytes - detail.lastSnapshot.txBytes;
            final long d3 = snapshot.rxBytes - detail.lastSnapshot.rxBytes;
            final long d4 = snapshot.wifiBytes - detail.lastSnapshot.wifiBytes;
            final long d5 = snapshot.mobileBytes - detail.lastSnapshot.mobileBytes;
            final String intentInfo = getIntentInfo(intent, detail.maxIntentLength);
            if (detail.trafficUnits.containsKey(page)) {
                final PageTrafficTrace$TrafficUnit trafficUnit = detail.trafficUnits.get(page);
                trafficUnit.addTraffic(d, d2, d3, d4, d5);
                trafficUnit.setIntent(intentInfo);
            } else {
                final PageTrafficTrace$TrafficUnit trafficUnit2 = new PageTrafficTrace$TrafficUnit();
                trafficUnit2.addTraffic(d, d2, d3, d4, d5);
                trafficUnit2.setIntent(intentInfo);
                detail.trafficUnits.put(page, trafficUnit2);
                // The check runs after the insert, so with maxPageCount 3 the third new page
                // brings the size to 3 and one page is removed, leaving 2. The page removed can be
                // the one just added.
                if (detail.trafficUnits.size() >= detail.maxPageCount) {
                    String s = "";
                    long n = Long.MAX_VALUE;
                    // evict the page with the least traffic
                    for (final Map.Entry<String, PageTrafficTrace$TrafficUnit> entry : detail.trafficUnits.entrySet()) {
                        // Strict < means that on a tie the first entry met in iteration order is
                        // the one evicted.
                        if (entry.getValue().total < n) {
                            s = entry.getKey();
                            n = entry.getValue().total;
                        }
                    }
                    detail.trafficUnits.remove(s);
                }
            }
            // Copies the values into the existing baseline object rather than replacing it.
            detail.lastSnapshot.copyValueFrom(snapshot);
        }
    }

    private static String getIntentInfo(final Intent intent, final int n) {
        String s = "";
        if (intent != null) {
            final StringBuilder sb = new StringBuilder();
            String string = "";
            // Exceptions from getData are swallowed, so that part is simply left empty.
            try {
                if (intent.getData() != null) {
                    string = intent.getData().toString();
                }
            } catch (Throwable t) {
            }
            if (!TextUtils.isEmpty(string)) {
                sb.append("{data=");
                sb.append(string);
            }
            sb.length();
            final StringBuilder sb2 = new StringBuilder();
            try {
                final BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    for (final String s2 : extras.keySet()) {
                        sb2.append(s2);
                        sb2.append(":");
                        // Each value is appended through String.valueOf, so a null extra prints as
                        // "null". Every pair ends with a comma.
                        sb2.append(extras.get(s2));
                        sb2.append(",");
                    }
                }
            } catch (Throwable t2) {
            }
            final String string2 = sb2.toString();
            if (!TextUtils.isEmpty(string2)) {
                sb.append("(extras=");
                sb.append(string2);
                sb.append(")");
            }
            if (!TextUtils.isEmpty(string)) {
                sb.append(", flags=0x");
                sb.append(Integer.toHexString(intent.getFlags()));
                sb.append("}");
            }
            final String string3 = sb.toString();
            // n is the longest result allowed. For example, n = 10 keeps only the first 10
            // characters.
            s = ((string3.length() > n) ? string3.substring(0, n) : string3);
        }
        return s;
    }
}
