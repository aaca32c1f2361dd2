package com.sankuai.meituan.location.collector.provider;

import android.telephony.CellSignalStrength;
import android.telephony.SignalStrength;

import java.util.List;

/**
 * One cell tower in a collected record: its location area code, cell id and signal level in dBm
 * (0 until a strength is known).
 */
public class CellInfo {
    public long lac;
    public long cid;
    public int rss;

    /** Takes the signal level of the first cell the strength reports, when it reports one. */
    public void updateSignalStrength(SignalStrength signalStrength) {
        List<CellSignalStrength> strengths = signalStrength.getCellSignalStrengths();
        if (!strengths.isEmpty()) {
            rss = strengths.get(0).getDbm();
        }
    }
}
