/*
 * Distinguishes how a host name was resolved: unknown, local resolver or HTTP DNS.
 */
package com.dianping.monitor.impl;

public enum DnsType {
    DNS_MONITOR_DNS_TYPE_UNKNOWN,
    DNS_MONITOR_DNS_TYPE_LOCAL, // Local DNS
    DNS_MONITOR_DNS_TYPE_HTTP_DNS; // httpdns

    private DnsType(){
    }
}
