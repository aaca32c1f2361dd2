package com.sankuai.meituan.kernel.net.report;

/**
 * The network report settings: DnsTask reads the report state before it uploads what it resolved.
 */
public final class ReportConfig {
    public static volatile int state;
}
