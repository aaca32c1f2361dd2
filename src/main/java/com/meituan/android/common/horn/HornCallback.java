package com.meituan.android.common.horn;

/**
 * Told the config of a type: enabled says whether config holds a usable value.
 */
public interface HornCallback {
    /**
     * HornCache calls this on the main thread, and there enabled is false exactly when config is
     * null.
     */
    void onChanged(boolean enabled, String config);
}
