package com.android.scancenter.scan.setting;

/**
 * Result caching of one scan setting: whether repeated devices are dropped, and how many recent
 * devices are kept for that (zero or less means the default).
 */
public class ScanMode {
    /**
     * Leave it at 0 or below to get the default size.
     */
    public int maxSize;
    public boolean cacheEnabled;
}
