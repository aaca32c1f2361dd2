package com.android.scancenter.scan.setting;

/**
 * How the results of one scan setting are handed back, kept with the setting.
 */
public final class ScanModeConfig extends ScanMode {
}
