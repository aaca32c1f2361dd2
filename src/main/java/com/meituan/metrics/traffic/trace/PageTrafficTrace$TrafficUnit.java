/*
 * Per-page traffic sums where the caller supplies total separately from up and down; pageIntent
 * starts as "" until setIntent replaces it.
 */
package com.meituan.metrics.traffic.trace;

class PageTrafficTrace$TrafficUnit {
    long downTotal;
    long mobileTotal;
    String pageIntent;
    long total;
    long upTotal;
    long wifiTotal;

    public PageTrafficTrace$TrafficUnit() {
        this.pageIntent = "";
    }

    public void addTraffic(long total, long up, long down, long wifi, long mobile) {
        this.total += total;
        this.upTotal += up;
        this.downTotal += down;
        this.wifiTotal += wifi;
        this.mobileTotal += mobile;
    }

    public void setIntent(String pageIntent) {
        this.pageIntent = pageIntent;
    }
}
