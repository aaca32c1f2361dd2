package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;

import com.meituan.android.common.locate.locator.RequestRecord;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.Privacy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The cell side of a locate: the cells the telephony service sees (the last read is kept as the
 * cache), the service state, and the cell_towers part of a gears request.
 */
public final class CellProvider {
    public final Context context;
    /** Set once the cells have been read at least once. */
    public final AtomicBoolean updateFlag = new AtomicBoolean();
    private final MtTelephonyManager telephonyManager;
    /**
     * The list is replaced whole and never changed in place, so a reader always gets the list from
     * a single read.
     */
    private volatile ArrayList cachedCellInfos = new ArrayList();

    public CellProvider(Context context) {
        this.context = context;
        this.telephonyManager = Privacy.createTelephonyManager(context, "locate_sdk");
    }

    public ArrayList getCachedCellInfos() {
        // Callers get a copy, so changing it doesn't touch the cache.
        return new ArrayList(cachedCellInfos);
    }

    /** Reads the cells now; the read becomes the cache. */
    public ArrayList getCellInfos() {
        List all = telephonyManager.getAllCellInfo();
        // A null from the telephony service becomes an empty list, so the cache is never null.
        ArrayList cells = all == null ? new ArrayList() : new ArrayList(all);
        cachedCellInfos = cells;
        // The flag is set after the cache is replaced, so a reader that sees the flag also sees
        // the new cells.
        updateFlag.set(true);
        return new ArrayList(cells);
    }

    public void refresh() {
        getCellInfos();
    }

    public Object getCellState() {
        return telephonyManager.getServiceState();
    }

    /** Puts the record's cells as cell_towers: id, area code, country and network codes, signal. */
    public void appendCellTowers(JSONObject body, RequestRecord record) throws JSONException {
        JSONArray towers = new JSONArray();
        for (Object item : (ArrayList) record.cellInfos) {
            JSONObject tower = toTower(item);
            if (tower != null) {
                towers.put(tower);
            }
        }
        // When no cell is usable, cell_towers is left out rather than sent as an empty array.
        if (towers.length() > 0) {
            body.put("cell_towers", towers);
        }
    }

    private static JSONObject toTower(Object item) throws JSONException {
        // Items that are not CellInfo, and radios other than LTE, GSM and WCDMA, are skipped.
        if (!(item instanceof CellInfo)) {
            return null;
        }
        JSONObject tower = new JSONObject();
        if (item instanceof CellInfoLte) {
            CellIdentityLte id = ((CellInfoLte) item).getCellIdentity();
            // LTE reports a tracking area code, which is sent under location_area_code.
            tower.put("cell_id", id.getCi()).put("location_area_code", id.getTac())
                    .put("mcc", id.getMccString()).put("mnc", id.getMncString())
                    .put("signal_strength", ((CellInfoLte) item).getCellSignalStrength().getDbm()).put("radio", "lte");
        } else if (item instanceof CellInfoGsm) {
            CellIdentityGsm id = ((CellInfoGsm) item).getCellIdentity();
            tower.put("cell_id", id.getCid()).put("location_area_code", id.getLac())
                    .put("mcc", id.getMccString()).put("mnc", id.getMncString())
                    .put("signal_strength", ((CellInfoGsm) item).getCellSignalStrength().getDbm()).put("radio", "gsm");
        } else if (item instanceof CellInfoWcdma) {
            CellIdentityWcdma id = ((CellInfoWcdma) item).getCellIdentity();
            tower.put("cell_id", id.getCid()).put("location_area_code", id.getLac())
                    .put("mcc", id.getMccString()).put("mnc", id.getMncString())
                    .put("signal_strength", ((CellInfoWcdma) item).getCellSignalStrength().getDbm()).put("radio", "wcdma");
        } else {
            return null;
        }
        // All three radios share this field, so it is put once after the branch.
        tower.put("registered", ((CellInfo) item).isRegistered());
        return tower;
    }
}
