/*
 * Accumulates traffic byte totals and a record count for one bucket: foreground records split
 * bytes between wifi and mobile, and background records go to bgMobileTotal.
 */
package com.meituan.metrics.traffic.trace;

public class DetailUnit {
    public long bgMobileTotal;
    public int count;
    public long downTotal;
    public long mobileTotal;
    public long total;
    public long upTotal;
    public long wifiTotal;

    public DetailUnit(long downTotal, long upTotal, boolean isWifi) {
        addRecord(downTotal, upTotal, isWifi);
    }

    /**
     * The two-argument form counts its first record as background traffic.
     */
    public DetailUnit(long downTotal, long upTotal) {
        addBackgroundTraffic(downTotal, upTotal, true);
    }

    public final void addTraffic(long d, long u, long w, long m) {
        this.total += d + u;
        this.upTotal += u;
        this.downTotal += d;
        this.wifiTotal += w;
        this.mobileTotal += m;
        this.count++;
    }

    /**
     * All d+u bytes go to one network; e.g. addRecord(300, 100, false) adds 400 to total and
     * mobileTotal, 0 to wifiTotal, and 1 to count.
     */
    public final void addRecord(long d, long u, boolean isWifi) {
        if (isWifi) {
            addTraffic(d, u, d + u, 0);
        } else {
            addTraffic(d, u, 0, d + u);
        }
    }

    /**
     * Background bytes raise upTotal, downTotal and count but not total, so new DetailUnit(300,
     * 100) has total 0 and bgMobileTotal 400; with isBg false nothing changes.
     */
    public final void addBackgroundTraffic(long d, long u, boolean isBg) {
        if (isBg) {
            this.bgMobileTotal = this.bgMobileTotal + d + u;
            this.count++;
            this.upTotal += u;
            this.downTotal += d;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DetailUnit{total=");
        sb.append(this.total).append(", upTotal=").append(this.upTotal)
                .append(", downTotal=").append(this.downTotal).append(", wifiTotal=").append(this.wifiTotal)
                .append(", mobileTotal=").append(this.mobileTotal).append(", bgMobileTotal=").append(this.bgMobileTotal)
                .append(", count=").append(this.count).append('}');
        return sb.toString();
    }
}
