package com.meituan.snare;

import android.content.Context;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The Java crash handler's side of Snare: the app's context and start time for the tombstone, the
 * collectors' extra fields as tombstone lines, the report of a written crash, and the remote
 * "metrics_crash" config that switches Snare's parts on and off.
 */
public final class HornConfigHandler {
    public static final HornConfigHandler INSTANCE = new HornConfigHandler();

    /**
     * The time is kept to the millisecond. Locale.US keeps its digits ASCII on any device.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    public Context context;
    public String startTime;

    private HornConfigHandler() {
    }

    /** Set once when Snare starts: the start time is the one the tombstones give. */
    public void init(Context context) {
        this.context = context;
        // The time is taken at init, so calling init again moves the start time.
        this.startTime = dateFormat.format(new Date());
    }

    public void addCallback(CrashCallback callback) {
        Snare.INSTANCE.addListener(callback);
    }

    /** The collectors' fields for this crash, each as a key line and a value line. */
    public String getExtraInfo(String stackTrace, boolean background) {
        StringBuilder lines = new StringBuilder();
        // Each field becomes two lines, key then value, for example "Last low memory time\n0\n".
        for (Map.Entry<String, String> field : Snare.INSTANCE.collect(stackTrace, background).entrySet()) {
            lines.append(field.getKey()).append('\n').append(field.getValue()).append('\n');
        }
        return lines.toString();
    }

    /** Reports the crash of the current thread, whether or not its tombstone was written whole. */
    public void reportCrash(boolean written, String stackTrace, boolean isJava) {
        Snare.INSTANCE.report(Thread.currentThread(), stackTrace);
    }

    /** Applies the switches that the config names (SnareConfig's fields) to Snare's config. */
    public static void handleConfig(HornConfigHandler handler, boolean isDefault, String config) {
        SnareConfig snareConfig = Snare.INSTANCE.config;
        // Before Snare's init sets a config, or when the config text is empty, nothing changes.
        if (snareConfig == null || config == null || config.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            // A missing key keeps the current value, so a config may name only some of the
            // switches.
            snareConfig.enabled = json.optBoolean("enabled", snareConfig.enabled);
            snareConfig.reportEnabled = json.optBoolean("reportEnabled", snareConfig.reportEnabled);
            snareConfig.nativeEnabled = json.optBoolean("nativeEnabled", snareConfig.nativeEnabled);
        } catch (org.json.JSONException e) {
            // A malformed config throws while it is parsed, before any switch is set, so nothing
            // changes.
            _COROUTINE.a.D("Metrics.HornConfigHandler", "bad metrics_crash config", e);
        }
    }
}
