package com.dianping.titans.offline.entity;

/**
 * One offline package a page was served from: the URL it covers, its scope, hash, bundle name and
 * version, and whether it came preset with the app.
 */
public class OfflineDebugItem {
    public String url;
    public String scope;
    public String packageHash;
    public String bundleName;
    public String bundleVersion;
    /**
     * False for any package not preset with the app.
     */
    public boolean isPreset;
}
