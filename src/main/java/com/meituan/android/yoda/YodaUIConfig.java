/*
 * Holds UI settings for a verification flow. createDefault returns an instance with default
 * values. The interface getters return the public fields directly, except that loading style is
 * fixed at 1 and the phone-unavailable view is always null.
 */
package com.meituan.android.yoda;

import com.meituan.android.yoda.config.ui.IBusinessUIConfig;

import org.json.JSONObject;

public final class YodaUIConfig implements IBusinessUIConfig {

    public static YodaUIConfig createDefault() {
        YodaUIConfig config = new YodaUIConfig();
        config.setDefaults();
        return config;
    }

    public int theme;
    public String toolbarTitle;
    public String snackBar;
    public int faceMaskMode;
    public JSONObject uiConfig;

    private void setDefaults() {
        // Defaults are theme -1, no title or snack bar, and face mask mode 0; the JSON config
        // starts as an empty object, not null.
        this.theme = -1;
        this.toolbarTitle = null;
        this.snackBar = null;
        this.faceMaskMode = 0;
        this.uiConfig = new JSONObject();
    }

    @Override
    public final int getTheme() {
        return this.theme;
    }

    @Override
    public final String getToolbarTitle() {
        return this.toolbarTitle;
    }

    @Override
    public final int getLoadingStyle() {
        return 1;
    }

    @Override
    public final String getSnackBar() {
        return this.snackBar;
    }

    @Override
    public final int getFaceMaskMode() {
        return this.faceMaskMode;
    }

    @Override
    public final JSONObject getUIConfig() {
        return this.uiConfig;
    }

    @Override
    public final ViewInfo getViewWhenMobilePhoneUnavailable() {
        return null;
    }
}
