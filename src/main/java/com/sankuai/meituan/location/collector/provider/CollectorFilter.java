/*
 * Decides whether a newly collected sample is close enough to the previous one to be dropped as a
 * duplicate. The constructor reads the distance limit from config and loads the previous sample
 * from the last-data file as JSON. It then overwrites that file with the current sample, so each
 * instance compares against the sample stored by the one built before it. filterLocation drops
 * anything that is not a GPS fix with gpsInfo. It then requires, in order, a Wi-Fi overlap score
 * of at least 6, the same first cell, and a nearby fix with similar accuracy.
 */
package com.sankuai.meituan.location.collector.provider;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.provider.GpsInfo;
import com.meituan.android.common.locate.reporter.ConfigManager;
import com.meituan.android.common.locate.util.LogUtils;
import com.sankuai.meituan.location.collector.utils.FileIo;
import com.sankuai.meituan.location.collector.utils.LastDataHolder;
import com.sankuai.meituan.location.collector.utils.LastDataHolderRef;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CollectorFilter {
    /**
     * Upper bound in meters on the distance between the current and previous fix for a duplicate.
     * The constructor keeps it within 0 to 20, with a default of 3.
     */
    public int gpsDistanceLimit = 3;
    public final CollectorDataBuilder currentData;
    public final Location location;
    /**
     * Created fresh in each constructor call with an empty data list. The file path itself comes
     * from the static LastDataHolder.getLastDataFile().
     */
    public final LastDataHolder fileStore;
    public String lastDataJson;
    /**
     * Previous sample parsed from the last-data file. It stays null when the file is missing,
     * empty or holds unparsable JSON, and filterLocation then never filters.
     */
    public CollectorDataBuilder lastData;

    public CollectorFilter(CollectorDataBuilder collectorDataBuilder, Location location) {
        this.currentData = collectorDataBuilder;
        this.location = location;
        // Out-of-range config values fall back to 3, so 25 becomes 3. A value of 0 is kept, and
        // with a limit of 0 the distance test in filterLocation can never pass.
        this.gpsDistanceLimit = ConfigManager.getConfig(io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e)
                .getInt("collector_filter_gps_distance", 3);
        if (this.gpsDistanceLimit > 20 || this.gpsDistanceLimit < 0) {
            this.gpsDistanceLimit = 3;
        }
        LastDataHolder lastDataHolder = new LastDataHolder();
        lastDataHolder.dataList = new ArrayList<>();
        new LastDataHolderRef().holder = lastDataHolder;
        this.fileStore = lastDataHolder;
        // The read happens before the write further down, so lastData holds the sample stored by
        // the previous instance rather than this one.
        File lastDataFile = LastDataHolder.getLastDataFile();
        if (lastDataFile == null) {
            LogUtils.d("CollectorFilter initLastData fail");
        } else {
            try {
                byte[] read = FileIo.read(lastDataFile);
                if (read != null) {
                    for (byte b : read) {
                    }
                }
                this.lastDataJson = new String(read);
                LogUtils.d("lastData str: " + this.lastDataJson);
            } catch (Throwable th) {
                LogUtils.log(CollectorFilter.class, th);
            }
            // An empty or failed read leaves lastData null.
            if (TextUtils.isEmpty(this.lastDataJson)) {
                LogUtils.d("CollectorFilter initLastData " + lastDataFile.getAbsolutePath() + " lastData null");
            } else {
                try {
                    // A parse failure is logged and lastData stays null.
                    this.lastData = (CollectorDataBuilder) new Gson().fromJson(this.lastDataJson, CollectorDataBuilder.class);
                } catch (Exception e) {
                    LocateLogger.log(Log.getStackTraceString(e));
                }
            }
        }
        // The current sample becomes the new baseline whether or not filterLocation later drops
        // it, so every call compares against the immediately preceding sample.
        CollectorDataBuilder current = this.currentData;
        if (current != null) {
            String json = current.toJson();
            this.fileStore.getClass();
            File file = LastDataHolder.getLastDataFile();
            try {
                byte[] bytes = json.getBytes();
                for (byte b : bytes) {
                }
                FileIo.write(file, bytes, false);
            } catch (Throwable th) {
                LogUtils.log(CollectorFilter.class, th);
            }
        }
    }

    /**
     * Returns true when the sample should be dropped. Breaking out of gpsCheck yields true, while
     * falling off its end returns the scored result, which starts false.
     */
    public final boolean filterLocation() {
        boolean filtered = false;
        CollectorDataBuilder collectorDataBuilder = this.lastData;
        Location location = this.location;
        // Anything but a GPS fix with gpsInfo is filtered right away
        gpsCheck:
        {
            // An exception in these checks, such as from a fix whose getExtras() is null, is only
            // logged, and the scoring below still runs.
            try {
                if (location == null) {
                    LogUtils.d("CollectorFilter filteGps location is null");
                    break gpsCheck;
                }
                LogUtils.d("CollectorFilter filteGps Provider is " + location.getProvider());
                // The provider must equal gps ignoring case; any other provider name ends in a
                // drop.
                if (!location.getProvider().equalsIgnoreCase("gps")) {
                    break gpsCheck;
                }
                if (((GpsInfo) location.getExtras().getSerializable("gpsInfo")) == null) {
                    LogUtils.d("CollectorFilter filteGps gpsInfo is null");
                    break gpsCheck;
                }
            } catch (Throwable th) {
                LogUtils.log(CollectorFilter.class, th);
            }
            // A sample is a duplicate when Wi-Fi is similar, the cell is the same and the GPS fix is close
            double wiFiScore = getWiFiScore();
            // Requires a score of at least 6 out of 10. Because the test is negated, a NaN score
            // from two empty Wi-Fi lists (0 / 0) also passes.
            if (!(wiFiScore < 6.0d)) {
                // With lastData null the Wi-Fi score is 10, so this null check is what ends such a
                // sample unfiltered.
                if (this.currentData == null || collectorDataBuilder == null) {
                    LogUtils.d("CollectorFilter getCellScore currentCollectorDataBuilder null, lastCollectorDataBuilder null");
                } else {
                    // Starts true, so missing or empty cell lists and null first entries all count
                    // as the same cell. Only a differing lac or cid clears it.
                    boolean sameCell = true;
                    List<CellInfo> currentCells = this.currentData.cgi;
                    List<CellInfo> lastCells = collectorDataBuilder.cgi;
                    if (currentCells != null && lastCells != null && !currentCells.isEmpty() && !lastCells.isEmpty()) {
                        // Only the first cell of each list is compared; an empty list counts
                        // as missing cell data.
                        CellInfo currentCell = currentCells.get(0);
                        CellInfo lastCell = lastCells.get(0);
                        if (currentCell == null || lastCell == null) {
                            LogUtils.d("CollectorFilter getCellScore t null, t1 null");
                        } else if (currentCell.lac != lastCell.lac || currentCell.cid != lastCell.cid) {
                            sameCell = false;
                        } else {
                            LogUtils.d("CollectorFilter getCellScore t.lac " + (currentCell.lac) + " t1.lac " + (lastCell.lac) + " t.cid " + (currentCell.cid) + " t1.cid " + (lastCell.cid));
                        }
                    } else {
                        LogUtils.d("CollectorFilter getCellScore l null, l1 null");
                    }
                    if (sameCell) {
                        if (this.currentData == null || collectorDataBuilder == null) {
                            LogUtils.d("CollectorFilter getGPSScore currentCollectorDataBuilder null, lastCollectorDataBuilder null");
                        } else {
                            // Stored coordinates are divided by 1.2E6. Any non-positive result on
                            // either side ends the check without filtering.
                            double curLat = this.currentData.gpslat / 1.2E6d;
                            double curLon = this.currentData.gpslon / 1.2E6d;
                            double lastLat = collectorDataBuilder.gpslat / 1.2E6d;
                            double lastLon = collectorDataBuilder.gpslon / 1.2E6d;
                            if (curLat <= 0.0d || curLon <= 0.0d || lastLat <= 0.0d || lastLon <= 0.0d) {
                                LogUtils.d("CollectorFilter getGPSScore ca <= 0 || co <= 0 || la <= 0 || lo <= 0");
                            } else {
                                double[] coords = {curLat, curLon, lastLat, lastLon};
                                float[] results = new float[1];
                                // Location.distanceBetween writes the distance in meters into
                                // results[0].
                                Location.distanceBetween(coords[0], coords[1], coords[2], coords[3], results);
                                float distance = results[0];
                                LogUtils.d("CollectorFilter getGPSScore r " + distance);
                                // The accuracy gap is narrowed to a short and must lie strictly
                                // between -10 and 10. Example: distance 2.1 with limit 3 and accu
                                // 15 against 20 gives a gap of -5, so the sample is filtered; a
                                // gap of 10 would not be.
                                short accuGap = (short) (this.currentData.accu - collectorDataBuilder.accu);
                                int limit = this.gpsDistanceLimit;
                                if (distance < limit && accuGap > (-10) && accuGap < 10) {
                                    LogUtils.d("CollectorFilter getGPSScore: distance = " + distance + " accu_gap: " + ((int) accuGap));
                                    filtered = true;
                                }
                            }
                        }
                    }
                }
            }
            LogUtils.d("CollectorFilter isFilter " + filtered);
            return filtered;
        }
        LogUtils.d("CollectorFilter filterLocation true");
        return true;
    }

    /**
     * Scores Wi-Fi overlap on a 0 to 10 scale as matches / (current size + previous size -
     * matches) * 10. A null current sample gives 0, a null previous sample gives 10 and a null
     * list gives 0. Example: 4 current and 5 previous entries with 3 matches give 3 / 6 * 10 = 5,
     * which is below the threshold of 6.
     */
    private double getWiFiScore() {
        CollectorDataBuilder collectorDataBuilder = this.lastData;
        if (this.currentData == null) {
            LogUtils.d("CollectorFilter getWifiScore currentCollectorDataBuilder null");
            return 0.0d;
        } else if (collectorDataBuilder == null) {
            LogUtils.d("CollectorFilter getWifiScore lastCollectorDataBuilder null");
            return 10.0d;
        } else {
            List<WifiInfo> currentWifi = this.currentData.wifi;
            List<WifiInfo> lastWifi = collectorDataBuilder.wifi;
            double score = 0.0d;
            if (currentWifi == null || lastWifi == null) {
                LogUtils.d("CollectorFilter getWifiListScore currentWifi null, lastWifi null" + score);
            } else {
                // Each current entry adds at most 1, for the first previous entry it matches.
                // Duplicate current entries can each match the same previous entry.
                for (WifiInfo wifiInfo : currentWifi) {
                    Iterator<WifiInfo> iterator = lastWifi.iterator();
                    while (true) {
                        boolean matched = true;
                        if (!iterator.hasNext()) {
                            matched = false;
                            break;
                        }
                        WifiInfo lastWifiInfo = iterator.next();
                        String lastBssid = lastWifiInfo.bssid;
                        String currentBssid = wifiInfo.bssid;
                        // Two entries match when both BSSIDs are non-empty and equal, or both are
                        // empty. One empty and one non-empty never match.
                        if ((TextUtils.isEmpty(lastBssid) || TextUtils.isEmpty(currentBssid) || !lastBssid.contentEquals(currentBssid)) && !(TextUtils.isEmpty(lastBssid) && TextUtils.isEmpty(currentBssid))) {
                            matched = false;
                        }
                        if (matched) {
                            score += 1.0d;
                            break;
                        }
                    }
                }
                // Size of the union of both lists, with each matched pair counted once.
                int size = (currentWifi.size() + lastWifi.size()) - ((int) score);
                LogUtils.d("CollectorFilter getWifiListScore " + score + " n " + size);
                score = (score / ((double) size)) * 10.0d;
                LogUtils.d("CollectorFilter getWifiListScore score " + score);
            }
            LogUtils.d("CollectorFilter getWifiScore " + score);
            return score;
        }
    }
}
