/*
 * Holds either a config map or an SLA storage handle in the untyped data field, depending on which
 * constructor built it. Its accept re-stores a batch for kind 3 or, otherwise, counts reported
 * logs. The JSON constructor maps each top-level key to a ConfigEntry. The Context constructor
 * keeps the babel-total-sla storage only when its stored sdkVersion equals a fixed version string;
 * otherwise data is null and accept counts nothing.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.metrics.util.TimeUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind 2 counts reported logs in SLA storage; kind 3 takes the result of a non-real-time upload
 * (data is the upload task); other kinds only hold config maps.
 */
public final class ReportCounter implements ListConsumer {

    public final int kind;

    // Map<String, ConfigEntry> from the JSON constructor, or the SLA storage from the Context constructor
    public Object data;

    public Context context;

    public ReportCounter(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    public ReportCounter(String json) throws JSONException {
        this.kind = 1;
        JSONObject object = new JSONObject(json);
        Iterator<String> keys = object.keys();
        // An empty object such as {} gets the shared immutable empty map. That is harmless because
        // the put loop below then never runs.
        if (keys.hasNext()) {
            this.data = new HashMap<>();
        } else {
            this.data = Collections.EMPTY_MAP;
        }

        while (keys.hasNext()) {
            // getJSONObject throws JSONException when a value is not an object, and that exception
            // leaves the constructor.
            String key = keys.next();
            ((Map) this.data).put(key, new ConfigEntry(object.getJSONObject(key)));
        }
    }

    public ReportCounter(int kind) {
        this.kind = kind;
        // Only kind 5 leaves data null. Every other kind gets the shared empty map.
        switch (kind) {
            case 5:
                break;
            default:
                this.data = Collections.EMPTY_MAP;
                break;
        }
    }

    public ReportCounter(Context context) {
        this.kind = 2;
        CIPStorageCenter center = CIPStorageCenter.instance(context, "babel-total-sla", 2);
        // A missing sdkVersion reads as the default empty string, so it is treated like a
        // different version and data becomes null.
        this.data = !"4.14.16".equals(center.getString("sdkVersion", "")) ? null : center;
    }

    /**
     * Stores rate under $sample_rate in the log's option map. When ts is zero or negative, it also
     * sets ts to the SNTP-based current time.
     */
    public static void setSampleRate(Log log, double rate) {
        log.option.put("$sample_rate", rate);
        if (log.ts <= 0L) {
            log.ts = TimeUtil.currentTimeMillisSNTP();
        }

    }

    // Counts reported logs per channel in the SLA storage
    @Override
    public void accept(LinkedList logs, boolean sampled) {
        if (this.kind == 3) {
            // A batch the collector did not take goes back to the store for a later upload.
            LogDatabase store = LogDatabase.opened;
            // When sampled is true or no database is open, the batch is neither stored nor
            // counted.
            if (!sampled && store != null && !store.insert(logs)) {
                KiteflyUtils.getInstance().onSaveFailed(logs.size());
            }
            return;
        }
        // A null data field, for mismatched storage or kind 5, skips counting entirely.
        if ((CIPStorageCenter) this.data != null) {
            Iterator iterator = logs.iterator();
            while (iterator.hasNext()) {
                Log log = (Log) iterator.next();
                if (log.innerProperty.countable) {
                    Map envMaps = log.envMaps;
                    // Only an sdkVersion that is present and different excludes a log. Logs with
                    // no envMaps, or without that key, are still counted.
                    if (envMaps != null && envMaps.containsKey("sdkVersion")
                            && !"4.14.16".equals(envMaps.get("sdkVersion"))) {
                        continue;
                    }

                    int status = log.status;
                    String tag = log.tag;
                    String key;
                    // For example, status 1 increments nrtReportCount, while status 2 falls to the
                    // None key.
                    if (status == 0) {
                        key = "rtReportCount";
                    } else if (status == 1) {
                        key = "nrtReportCount";
                    } else if (status == 100) {
                        key = "vipReportCount";
                    } else {
                        key = "None";
                    }

                    // The read and the write share this instance's monitor, so concurrent accept
                    // calls do not lose increments. An anr log adds one to its status key and also
                    // one to anrReportCount.
                    synchronized (this) {
                        int count = ((CIPStorageCenter) this.data).getInteger(key, 0);
                        ((CIPStorageCenter) this.data).setInteger(key, count + 1);
                    }

                    if ("anr".equals(tag)) {
                        synchronized (this) {
                            int anrCount = ((CIPStorageCenter) this.data).getInteger("anrReportCount", 0);
                            ((CIPStorageCenter) this.data).setInteger("anrReportCount", anrCount + 1);
                        }
                    }
                }
            }
        }
    }

}
