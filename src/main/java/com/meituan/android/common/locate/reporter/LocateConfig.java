package com.meituan.android.common.locate.reporter;

import org.json.JSONObject;

/**
 * The trigger settings (TriggerConfigLoader.config): how often telephony, Wi-Fi and broadcast
 * changes may start a locate. parse reads the stored "trigger_config_locate" JSON, one key per
 * field; a key that is missing keeps the field's current value.
 */
public final class LocateConfig {
    public long startDelay;
    public long foregroundInterval;
    public long backgroundInterval;
    public long gpsInterval;
    public long wifiInterval;
    public long cellInterval;
    public long sensorInterval;
    public long cacheValidTime;
    /**
     * lastTriggerTime has no key in parse, so parsing a new config never changes it.
     */
    public long lastTriggerTime;
    public long minInterval;
    public int minDistance;
    public boolean enabled;
    public long timeout;
    public boolean notifyAlways;
    public long minNotifyInterval;
    public long cellIntervalMs;
    public long serviceIntervalMs;
    public long wifiCellIntervalMs;
    public long wifiSignalIntervalMs;
    public long minTriggerInterval;

    /**
     * A key that is absent, or whose value can't be read as the field's type, keeps the current
     * value, so a fresh object keeps 0 or false there. Parsing twice merges: keys of the second
     * JSON override, the rest stay.
     */
    public void parse(JSONObject json) {
        startDelay = json.optLong("startDelay", startDelay);
        foregroundInterval = json.optLong("foregroundInterval", foregroundInterval);
        backgroundInterval = json.optLong("backgroundInterval", backgroundInterval);
        gpsInterval = json.optLong("gpsInterval", gpsInterval);
        wifiInterval = json.optLong("wifiInterval", wifiInterval);
        cellInterval = json.optLong("cellInterval", cellInterval);
        sensorInterval = json.optLong("sensorInterval", sensorInterval);
        cacheValidTime = json.optLong("cacheValidTime", cacheValidTime);
        minInterval = json.optLong("minInterval", minInterval);
        minDistance = json.optInt("minDistance", minDistance);
        enabled = json.optBoolean("enabled", enabled);
        timeout = json.optLong("timeout", timeout);
        notifyAlways = json.optBoolean("notifyAlways", notifyAlways);
        minNotifyInterval = json.optLong("minNotifyInterval", minNotifyInterval);
        cellIntervalMs = json.optLong("cellIntervalMs", cellIntervalMs);
        serviceIntervalMs = json.optLong("serviceIntervalMs", serviceIntervalMs);
        wifiCellIntervalMs = json.optLong("wifiCellIntervalMs", wifiCellIntervalMs);
        wifiSignalIntervalMs = json.optLong("wifiSignalIntervalMs", wifiSignalIntervalMs);
        minTriggerInterval = json.optLong("minTriggerInterval", minTriggerInterval);
    }
}
