package com.meituan.android.common.sniffer.bean;

/** One exclusion of the sniffer's config: a module, optionally narrowed to a type or a monitor id. */
public class ExcludeConfig {
    /**
     * Required. The exclusion applies to this module.
     */
    public String module;
    public String type;
    /**
     * Matched against MonitorConfig.methodNumber.
     */
    public String methodNumber;
}
