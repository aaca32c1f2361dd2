package com.sankuai.meituan.location.collector.provider;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.SystemClock;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;

import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;

import java.util.List;

/**
 * The collector's radio listener: keeps the cells and the Wi-Fi access points around, read
 * through the privacy layer, for the records the collector builds.
 */
public final class CollectorWifiRadioCenter extends WifiListener {
    private final MtTelephonyManager telephonyManager;
    private final MtWifiManager wifiManager;

    public CollectorWifiRadioCenter(Context context) {
        this.telephonyManager = Privacy.createTelephonyManager(context, "com.sankuai.meituan.location.collector");
        this.wifiManager = Privacy.createWifiManager(context, "com.sankuai.meituan.location.collector");
        this.cellInfoSet = new CellInfoSet();
        this.wifiScanCache = new WifiScanCache();
    }

    /** The cell location changed: the cells are read again, the first registered one serving. */
    @Override
    public void onWifiScan(boolean fromTimer) {
        try {
            List infos = telephonyManager.getAllCellInfo();
            cellInfoSet.cells.clear();
            cellInfoSet.cellInfo = null;
            if (infos == null) {
                return;
            }
            for (Object info : infos) {
                CellInfo cell = toCell((android.telephony.CellInfo) info);
                if (cell == null) {
                    continue;
                }
                if (signalStrength != null) {
                    cell.updateSignalStrength(signalStrength);
                }
                cellInfoSet.cells.add(cell);
                if (cellInfoSet.cellInfo == null && ((android.telephony.CellInfo) info).isRegistered()) {
                    cellInfoSet.cellInfo = cell;
                }
            }
        } catch (Throwable th) {
            LogUtils.log(CollectorWifiRadioCenter.class, th);
        }
    }

    /** A Wi-Fi scan's results came in: they replace the cached access points. */
    @Override
    public void onRadioScan(boolean fromTimer) {
        try {
            List results = wifiManager.getScanResults();
            wifiScanCache.wifiList.clear();
            wifiScanCache.lastResult = results;
            wifiScanCache.lastScanTime = SystemClock.elapsedRealtime();
            if (results == null) {
                return;
            }
            for (Object result : results) {
                ScanResult scan = (ScanResult) result;
                WifiInfo wifi = new WifiInfo();
                wifi.bssid = scan.BSSID;
                wifi.wifisig = scan.level;
                wifiScanCache.wifiList.add(wifi);
            }
        } catch (Throwable th) {
            LogUtils.log(CollectorWifiRadioCenter.class, th);
        }
    }

    private static CellInfo toCell(android.telephony.CellInfo info) {
        CellInfo cell = new CellInfo();
        if (info instanceof CellInfoGsm) {
            CellIdentityGsm id = ((CellInfoGsm) info).getCellIdentity();
            cell.lac = id.getLac();
            cell.cid = id.getCid();
        } else if (info instanceof CellInfoWcdma) {
            CellIdentityWcdma id = ((CellInfoWcdma) info).getCellIdentity();
            cell.lac = id.getLac();
            cell.cid = id.getCid();
        } else if (info instanceof CellInfoLte) {
            CellIdentityLte id = ((CellInfoLte) info).getCellIdentity();
            cell.lac = id.getTac();
            cell.cid = id.getCi();
        } else {
            return null;
        }
        return cell;
    }
}
