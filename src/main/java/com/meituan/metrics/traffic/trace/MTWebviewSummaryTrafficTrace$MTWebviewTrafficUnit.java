/*
 * Per-page webview traffic holder with a count, a resource list and a total size, tied to its
 * MTWebviewSummaryTrafficTrace; resources starts null.
 */
package com.meituan.metrics.traffic.trace;

import java.util.ArrayList;

class MTWebviewSummaryTrafficTrace$MTWebviewTrafficUnit {
    int count;
    ArrayList<MTWebviewSummaryTrafficTrace$ResourceUnit> resources;
    long total_size;
    final MTWebviewSummaryTrafficTrace this$0;

    private MTWebviewSummaryTrafficTrace$MTWebviewTrafficUnit(MTWebviewSummaryTrafficTrace outer) {
        this.this$0 = outer;
    }
}
