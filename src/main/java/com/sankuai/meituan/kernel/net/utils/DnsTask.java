/*
 * Runnable that does one of two jobs for a host, chosen by taskType. Type 0 resolves the host
 * through InetAddress and passes the address strings to the report monitor's uploadDNS. Any other
 * type passes the host and true to J.b().a. An instance holds only the host and type given to its
 * constructor, so every run repeats the same job.
 */
package com.sankuai.meituan.kernel.net.utils;

import com.sankuai.meituan.common.net.NetHelper;
import com.sankuai.meituan.kernel.net.report.ReportConfig;
import com.sankuai.meituan.kernel.net.report.ReportMonitorHolder;
import com.xiaomi.push.J;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;

public final class DnsTask implements Runnable {

    public final String host;
    public final int taskType;

    public DnsTask(String host, int type) {
        this.taskType = type;
        this.host = host;
    }

    @Override
    public final void run() {

        final String host = this.host;

        switch (taskType) {
            case 0: {
                // Resolve the host and report its addresses; stays null if resolution fails
                ArrayList<String> addresses = null;
                if (!NetHelper.isEmpty(host)) {
                    try {
                        ArrayList<String> resolved = new ArrayList<>();
                        InetAddress[] allByName = InetAddress.getAllByName(host);
                        for (InetAddress address : allByName) {
                            String hostAddress = address.getHostAddress();
                            if (!NetHelper.isEmpty(hostAddress)) {
                                resolved.add(hostAddress);
                            }
                        }
                        // Assigned only after the loop finishes, so an UnknownHostException yields
                        // null rather than a partial list, while a host whose addresses all come
                        // back empty yields an empty list.
                        addresses = resolved;
                    } catch (UnknownHostException e) {
                    }
                }
                int reportState = ReportConfig.state;
                // The upload runs even when the host is empty or unresolvable; both cases send
                // null addresses.
                ReportMonitorHolder.monitor.uploadDNS(host, addresses);
                break;
            }
            default: {
                J.b().a(host, true);
                break;
            }
        }
    }

}
