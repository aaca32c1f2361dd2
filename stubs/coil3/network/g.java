package coil3.network;

import java.util.HashSet;

/**
 * Stand-in for a minified library class whose static slot d_3 the permission helper uses as the
 * set of registered permission state listeners.
 */
public final class g {
    public static HashSet d_3;

    /**
     * Material 3 adaptive's NavigationSuiteDefaults.itemColors under this short name: the bar, rail
     * and drawer item colours, in the holder the navigation suite reads (a_3, b_3, c_3).
     */
    public static io.ktor.client.plugins.api.c m(Object barColors, Object railColors, Object drawerColors,
            androidx.compose.runtime.p composer, int changed) {
        io.ktor.client.plugins.api.c colors = new io.ktor.client.plugins.api.c();
        colors.a_3 = barColors;
        colors.b_3 = railColors;
        colors.c_3 = drawerColors;
        return colors;
    }
}
