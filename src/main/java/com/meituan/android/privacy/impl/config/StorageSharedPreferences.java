package com.meituan.android.privacy.impl.config;

import com.google.gson.Gson;
import com.meituan.android.privacy.interfaces.config.PrivacyConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A privacy config as the config server sends it and the privacy storage keeps it (JSON text):
 * its id, the permission configs (per permission a ConfigBundle of the businesses' configs), the
 * permissions with no config registered, and the payload the app's privacy settings take.
 */
public final class StorageSharedPreferences {
    public String id;
    /** A frozen config stays in force: ReloadTask never replaces it. */
    public boolean frozen;
    /**
     * These shared empty collections can't be added to; parse always gives fresh ones.
     */
    public Map configs = Collections.EMPTY_MAP;
    public Set notRegistered = Collections.EMPTY_SET;
    public JSONObject payload;

    /** {"id", "configs": {permission: {business: PrivacyConfig's fields}}, "notRegistered": [..], "payload": {..}} */
    public static StorageSharedPreferences parse(String text, boolean frozen) throws JSONException {
        JSONObject json = new JSONObject(text);
        StorageSharedPreferences config = new StorageSharedPreferences();
        // A missing id stays null rather than becoming the text "null".
        config.id = json.optString("id", null);
        config.frozen = frozen;
        config.payload = json.optJSONObject("payload");
        JSONObject permissions = json.optJSONObject("configs");
        config.configs = new HashMap<>();
        for (Iterator<String> it = permissions == null ? Collections.emptyIterator() : permissions.keys(); it.hasNext(); ) {
            String permission = it.next();
            // Each permission's value must be an object. Anything else throws and fails the whole
            // parse, and parseConfig then gives null.
            JSONObject businesses = permissions.getJSONObject(permission);
            ConfigBundle bundle = new ConfigBundle();
            bundle.configs = new HashMap<>();
            for (Iterator<String> names = businesses.keys(); names.hasNext(); ) {
                String business = names.next();
                // PrivacyConfig here is the imported interfaces.config type, not the abstract
                // class in this package. Gson ignores fields it can't match.
                bundle.configs.put(business, new Gson().fromJson(businesses.getJSONObject(business).toString(), PrivacyConfig.class));
            }
            config.configs.put(permission, bundle);
        }
        JSONArray unregistered = json.optJSONArray("notRegistered");
        config.notRegistered = new HashSet<>();
        // A missing array leaves notRegistered empty, and duplicates collapse in the set.
        for (int i = 0; unregistered != null && i < unregistered.length(); i++) {
            config.notRegistered.add(unregistered.getString(i));
        }
        return config;
    }
}
