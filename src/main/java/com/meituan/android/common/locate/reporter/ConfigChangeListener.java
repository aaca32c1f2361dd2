/*
 * Callbacks run after a configuration area's changed settings have been applied.
 */
package com.meituan.android.common.locate.reporter;

/**
 * 配置管理器中配置变更交给具体组件处理，处理完成后通知具体组件
 */
public interface ConfigChangeListener {
    void onLocateConfigChange();

    void onTrackConfigChange();

    void onCollectConfigChange();
}
