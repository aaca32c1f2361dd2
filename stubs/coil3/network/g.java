package coil3.network;

import java.util.HashSet;

/**
 * Stand-in for a minified library class whose static slot d_3 the permission helper uses as the
 * set of registered permission state listeners.
 */
public final class g {
    public static HashSet d_3;
}
