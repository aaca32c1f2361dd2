package com.meituan.android.privacy.impl.config;

import android.content.Context;
import android.os.Build;

import com.dianping.networklog.Logan;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The privacy config in force (the SDK's real config): the one the privacy storage names under
 * current_config, each kept as JSON under "config_" + its id. apply loads it (ReloadTask, which
 * also takes in a config another process saved since); sync asks the config server (setting
 * privacy.config.server) for a newer one.
 */
public final class MMKVStorageOperator extends PrivacyConfig {
    public final Context context;
    public final PermissionConfig storage;
    /** The config in force; until one saved is loaded, an empty one whose id names no saved config. */
    public volatile StorageSharedPreferences config = new StorageSharedPreferences();
    /** The id of the config last applied. */
    public volatile String dump;

    public MMKVStorageOperator(Context context) {
        this.context = context;
        this.storage = PermissionConfig.getInstance(context);
        // Set so that sync never sends a null id before a saved config is loaded.
        config.id = "";
    }

    /** A config id is valid while the config saved under it is still there. */
    public static boolean isValid(String id) {
        // A null id is not valid, and neither is one whose config a later sync dropped. Every id
        // is invalid while no PermissionConfig instance exists yet.
        return PermissionConfig.savedConfig(id) != null;
    }

    /**
     * Takes a config's payload into the app's privacy settings: the permission config is in force
     * (checks no longer answer "no config"), and the permission dialog's hints per business are the
     * payload's {"hints": {business: {"displayName", "permission2Desc": {permission: text}}}}.
     */
    public void applyPayload(JSONObject payload) throws JSONException {
        // Set before any parsing, so it stays true even if the payload below throws.
        storage.enabled = true;
        // A null payload clears all hints. A payload without "hints" throws JSONException, since
        // getJSONObject requires the key.
        JSONObject hints = payload == null ? new JSONObject() : payload.getJSONObject("hints");
        // Cleared before refilling, so a business absent from the new payload loses its hints. If
        // a business below throws, the ones before it are kept and the later ones are missing.
        storage.hints.clear();
        for (Iterator<String> it = hints.keys(); it.hasNext(); ) {
            String business = it.next();
            JSONObject json = hints.getJSONObject(business);
            PermissionHints hint = new PermissionHints();
            hint.displayName = json.optString("displayName");
            hint.permission2Desc = new HashMap();
            JSONObject descriptions = json.optJSONObject("permission2Desc");
            // permission2Desc is optional; without it the business keeps an empty map.
            for (Iterator<String> names = descriptions == null ? null : descriptions.keys(); names != null && names.hasNext(); ) {
                String permission = names.next();
                hint.permission2Desc.put(permission, descriptions.getString(permission));
            }
            storage.hints.put(business, hint);
        }
    }

    /** Loads the config saved as current and applies it. */
    @Override
    public void apply() {
        // This runs on the caller's thread, not posted anywhere.
        new ReloadTask(this).run();
    }

    /**
     * Sends the app's package and the device's system and model with the current config's id; a
     * config the server answers is saved under its id and becomes current_config (the one it
     * replaces is dropped, which tells other processes to reload), then applied. An answer without
     * a body (204) means the current one is up to date.
     */
    public void sync() {
        // Without this system property set, sync does nothing.
        String server = System.getProperty("privacy.config.server");
        if (server == null) {
            return;
        }
        RealConfig$SyncRequestArgs args = new RealConfig$SyncRequestArgs(null);
        RealConfig$SyncRequestArgs.access$1102(args, context.getPackageName());
        RealConfig$SyncRequestArgs.access$1202(args, config.id);
        RealConfig$SyncRequestArgs.access$602(args, "android");
        RealConfig$SyncRequestArgs.access$702(args, Build.VERSION.RELEASE);
        RealConfig$SyncRequestArgs.access$802(args, Build.MODEL);
        try {
            // The path is appended as is, so the property must end with "/". A value of "x/" gives
            // "x/config/sync".
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "config/sync").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(args).getBytes(StandardCharsets.UTF_8));
            }
            // Any status but 200 leaves the config in force as it is, including 204 and errors.
            if (connection.getResponseCode() != 200) {
                return;
            }
            String text;
            try (InputStream in = connection.getInputStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // The answer must carry an id. Without one, a JSONException is logged and nothing is
            // saved.
            String id = new JSONObject(text).getString("id");
            String previous = storage.storage.getString("current_config", null);
            // The text is saved before current_config points at it, so a reader never finds a
            // current id whose config is missing.
            storage.storage.setString("config_" + id, text);
            storage.storage.setString("current_config", id);
            // The old config is dropped last, and only when the id changed. On the same id it
            // would delete the text just saved.
            if (previous != null && !previous.equals(id)) {
                storage.storage.remove("config_" + previous);
            }
            apply();
        } catch (IOException | JSONException e) {
            // Failures are logged and swallowed, and the config in force stays.
            Logan.w("Privacy config sync failed: " + e, 3);
        }
    }
}
