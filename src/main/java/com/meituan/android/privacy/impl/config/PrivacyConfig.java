package com.meituan.android.privacy.impl.config;

/** A privacy config the privacy SDK can have in force; apply takes it into use. */
public abstract class PrivacyConfig {
    /**
     * MMKVStorageOperator's apply loads the saved current config and runs on the caller's thread.
     */
    public abstract void apply();
}
