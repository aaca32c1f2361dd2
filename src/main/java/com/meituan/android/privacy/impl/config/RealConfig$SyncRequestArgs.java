/*
 * Holder for request arguments: nine private string fields and no getters. The androidx @Keep
 * annotation stops code shrinkers from removing or renaming it. The fields are written only
 * through the static setters. Each setter assigns one field of the given instance and returns the
 * value it stored, so the call can sit inside a larger expression.
 */
package com.meituan.android.privacy.impl.config;

import androidx.annotation.Keep;

@Keep
@SuppressWarnings("unused")
class RealConfig$SyncRequestArgs {
    private String app;

    private String hash;

    private String sdkVersion;

    private String appVersion;

    private String os;

    private String osVersion;

    private String deviceType;

    private String id;

    private String source;

    /**
     * Private no-argument constructor; outside code must go through the public one.
     */
    private RealConfig$SyncRequestArgs() {
    }

    /**
     * The ReloadTask argument is never read. It only selects this public constructor, which
     * delegates to the private one.
     */
    public RealConfig$SyncRequestArgs(ReloadTask ignored) {
        this();
    }

    /**
     * This setter, like every one below, returns its argument unchanged.
     */
    public static String access$1002(RealConfig$SyncRequestArgs args, String sdkVersion) {
        args.sdkVersion = sdkVersion;
        return sdkVersion;
    }

    public static String access$1102(RealConfig$SyncRequestArgs args, String app) {
        args.app = app;
        return app;
    }

    public static String access$1202(RealConfig$SyncRequestArgs args, String id) {
        args.id = id;
        return id;
    }

    public static String access$1302(RealConfig$SyncRequestArgs args, String hash) {
        args.hash = hash;
        return hash;
    }

    public static String access$1402(RealConfig$SyncRequestArgs args, String source) {
        args.source = source;
        return source;
    }

    public static String access$602(RealConfig$SyncRequestArgs args, String os) {
        args.os = os;
        return os;
    }

    public static String access$702(RealConfig$SyncRequestArgs args, String osVersion) {
        args.osVersion = osVersion;
        return osVersion;
    }

    public static String access$802(RealConfig$SyncRequestArgs args, String deviceType) {
        args.deviceType = deviceType;
        return deviceType;
    }

    public static String access$902(RealConfig$SyncRequestArgs args, String appVersion) {
        args.appVersion = appVersion;
        return appVersion;
    }
}
