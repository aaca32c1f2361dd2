package com.sankuai.meituan.retrofit2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tunnel logging of retrofit calls: enabled turns the logging pass of the call factories on, the
 * installed instance lets the logs be written and names the url prefixes left out of them; matches
 * tells which response urls RetrofitCall hands on unwrapped: those with no url to record.
 */
public final class TunnelLogFilter {
    /**
     * Volatile, so a change made on one thread is seen by call threads without locking.
     */
    public static volatile boolean enabled;
    public static volatile TunnelLogFilter instance;

    /**
     * Copy-on-write, so isExcluded can iterate while prefixes are added.
     */
    public final Set<String> excludedPrefixes = new CopyOnWriteArraySet<>();

    public static boolean matches(String url) {
        // Only a null or empty url matches; any real url does not.
        return url == null || url.isEmpty();
    }

    /** A url that starts with a prefix the installed filter leaves out; none without a filter. */
    public static boolean isExcluded(String url) {
        // The instance is read once into a local, so swapping it in mid-loop has no effect on this
        // check.
        TunnelLogFilter filter = instance;
        if (filter == null || url == null) {
            return false;
        }
        for (String prefix : filter.excludedPrefixes) {
            if (url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
