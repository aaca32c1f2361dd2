// Stand-in under the short name the lowered code uses (kotlin.reflect.F) for navigation-compose's
// NavHost functions: a starts at a route object, c at a route string. Both hand on to the
// Navigation stand-in's host.
package kotlin.reflect;

import androidx.compose.runtime.p;
import androidx.navigation.A;
import androidx.navigation.compose.NavHostImpl;
import kotlin.jvm.functions.Function1;

public final class F {
    private F() {
    }

    /** NavHost(navController, startDestination: route object, ..., builder). */
    public static void a(A navController, Object startDestination, Object modifier, Object contentAlignment,
            Object route, Object typeMap, Object enterTransition, Object exitTransition, Object sizeTransform,
            Function1 builder, p composer, int changed) {
        NavHostImpl.INSTANCE.host(navController, startDestination, builder, composer);
    }

    /** NavHost(navController, startDestination: route string, ..., builder). */
    public static void c(A navController, String startDestination, Object modifier, Object contentAlignment,
            Object route, Object enterTransition, Object exitTransition, Object popEnterTransition,
            Function1 builder, p composer, int changed) {
        NavHostImpl.INSTANCE.host(navController, startDestination, builder, composer);
    }
}
