/*
 * Abstract connection listener that keeps an open list of connections and registers its service
 * name once, when the class is first initialized.
 */
package com.dianping.nvtunnelkit.core;

import com.dianping.nvtunnelkit.conn.ConnectionListener;
import com.sankuai.meituan.serviceloader.ServiceLoaderRegistry;

import java.util.ArrayList;

public abstract class ConnectionCollector implements ConnectionListener {
    public final ArrayList<Object> connections = new ArrayList<>();

    static {
        ServiceLoaderRegistry.register("NvConnectionCollector");
    }

}
