/*
 * Per-resource record tied to its outer trace; url and referer start empty, size and times start
 * at zero, and finished starts false.
 */
package com.meituan.metrics.traffic.trace;

class MTWebviewSummaryTrafficTrace$ResourceUnit {
    boolean finished;
    long size;
    final MTWebviewSummaryTrafficTrace this$0;
    int times;
    String url;
    String referer;

    private MTWebviewSummaryTrafficTrace$ResourceUnit(MTWebviewSummaryTrafficTrace outer) {
        super();
        this.this$0 = outer;
        this.referer = "";
        this.url = "";
    }

}
