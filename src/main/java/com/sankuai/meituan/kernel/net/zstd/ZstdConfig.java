/*
 * Lazily creates one shared holder of an integer state using double-checked locking. The volatile
 * field lets later calls skip the lock once it is set, and a fresh instance starts with state -10.
 */
package com.sankuai.meituan.kernel.net.zstd;

import java.util.concurrent.ConcurrentHashMap;

public final class ZstdConfig {
    public static volatile ZstdConfig config;
    public volatile int state;

    public static ZstdConfig getInstance() {
        if (config == null) {
            synchronized (ZstdConfig.class) {
                if (config == null) {
                    ZstdConfig instance = new ZstdConfig();
                    final ConcurrentHashMap<String, String> hashMap = new ConcurrentHashMap<String, String>();
                    instance.state = -10;
                    config = instance;
                }
            }
        }
        return config;
    }
}
