/*
 * Holds the state of one config load: whether a callback was registered, the config JSON obtained,
 * and the permission host.
 */
package com.sankuai.meituan.skyeye.library.core;

public final class MonitorState {
    /**
     * Volatile so that writes made on one thread are seen by readers on another.
     */
    public volatile boolean registered;
    public volatile String configJson;
    public com.meituan.android.privacy.impl.permission.PermissionHost callback;
}
