package com.meituan.android.privacy.impl.config;

import org.json.JSONException;

/**
 * The config in force while the real one loads at launch; once that one is in use, flushPending
 * hands on what was asked meanwhile.
 */
public abstract class PendingPrivacyConfig extends PrivacyConfig {
    /**
     * May throw JSONException while handing on what was asked meanwhile.
     */
    public abstract void flushPending() throws JSONException;
}
