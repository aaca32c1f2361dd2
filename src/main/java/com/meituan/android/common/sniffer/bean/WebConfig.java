package com.meituan.android.common.sniffer.bean;

import java.util.List;

/** The sniffer's remote config: the master switch, the exclusions and the monitor configs pushed. */
public class WebConfig {
    /**
     * On unless the config sets it off.
     */
    public boolean enabled = true;
    public List<ExcludeConfig> excludeConfigs;
    public List<MonitorConfig> monitorConfigs;
}
