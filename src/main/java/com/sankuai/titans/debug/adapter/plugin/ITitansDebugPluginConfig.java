package com.sankuai.titans.debug.adapter.plugin;

import java.util.List;

/**
 * What the debug plugins are given by the app's adapter.
 */
public interface ITitansDebugPluginConfig {
    String getUUID();

    String getProxyUrl();

    boolean bitmapMonitorEnable();

    /**
     * The scripts the debug panel may inject, as JsInjectEntity items.
     */
    List<JsInjectEntity> getDebugInjectList();
}
