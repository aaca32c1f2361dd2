package com.meituan.android.httpdns;

/**
 * Where the DNS service writes its log lines.
 */
public interface HttpDnsLogger {
    /**
     * Takes one log line per call from the DNS service.
     */
    void log(String message);
}
