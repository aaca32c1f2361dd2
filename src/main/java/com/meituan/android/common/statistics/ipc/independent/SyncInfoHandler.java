package com.meituan.android.common.statistics.ipc.independent;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.JsonUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * The environment another process hands over (op 60000) as JSON text: kept, and applied to the
 * default environment when handled, also when this process's environment is first filled.
 */
public final class SyncInfoHandler {
    private static final SyncInfoHandler INSTANCE = new SyncInfoHandler();
    /**
     * Volatile so text set by the thread that receives it is seen by the thread that applies it.
     */
    private volatile String syncInfoStr;

    private SyncInfoHandler() {
    }

    public static SyncInfoHandler getInstance() {
        return INSTANCE;
    }

    public String getSyncInfoStr() {
        return syncInfoStr;
    }

    public void setSyncInfoStr(String syncInfoStr) {
        this.syncInfoStr = syncInfoStr;
    }

    /** Applies each entry of the JSON object as a default environment value; other text is ignored. */
    public void handleSyncInfoOnStart(String syncInfo) {
        // Null, empty or malformed text, and a JSON array, all parse to null here and change
        // nothing.
        JSONObject json = JsonUtil.parseToJSONObject(syncInfo, null);
        if (json == null) {
            return;
        }
        HashMap<String, String> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every value is taken as text, so a number 5 is applied as "5" and a nested object as
            // its JSON text.
            values.put(key, json.optString(key));
        }
        Statistics.updateDefaultEnvironment(values);
    }
}
