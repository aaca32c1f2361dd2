// Stand-in under the short name the lowered code uses (kotlin.reflect.F) for navigation-compose's
// NavHost functions: a starts at a route object, c at a route string; l makes a click action
// of a function reference; k gives a view-model owner's default extras. Both hand on to the
// Navigation stand-in's host. Robolectric loads kotlin.* classes outside its sandbox, so this
// class names no Android or app type: it reaches the host through the composer's class loader.
package kotlin.reflect;

public final class F {
    private F() {
    }

    private static void host(Object navController, Object startDestination, Object builder, Object composer) {
        try {
            Class<?> host = composer.getClass().getClassLoader().loadClass("androidx.navigation.compose.NavHostImpl");
            host.getMethod("host", Object.class, Object.class, Object.class, Object.class)
                    .invoke(null, navController, startDestination, builder, composer);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** NavHost(navController, startDestination: route object, ..., builder). */
    public static void a(Object navController, Object startDestination, Object modifier, Object contentAlignment,
            Object route, Object typeMap, Object enterTransition, Object exitTransition, Object sizeTransform,
            Object builder, Object composer, int changed) {
        // Modifier, alignment, route, typeMap and the transitions are dropped, though NavHost
        // applies them; only the controller, start and builder reach the host.
        host(navController, startDestination, builder, composer);
    }

    /** NavHost(navController, startDestination: route string, ..., builder). */
    public static void c(Object navController, String startDestination, Object modifier, Object contentAlignment,
            Object route, Object enterTransition, Object exitTransition, Object popEnterTransition,
            Object builder, Object composer, int changed) {
        host(navController, startDestination, builder, composer);
    }

    /** The remembered click action of a function reference (such as navController::popBackStack). */
    public static kotlin.jvm.functions.Function0<kotlin.Unit> l(final kotlin.jvm.functions.Function0<?> reference, Object composer) {
        return () -> {
            reference.invoke();
            return kotlin.Unit.INSTANCE;
        };
    }

    /** The request token's transform: the text's UTF-8 bytes in Base64 (no line breaks). */
    public static String n(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Lifecycle's default CreationExtras of a view-model store owner: the empty extras, reached
     * through the owner's class loader (this class names no app or Android type).
     */
    public static Object k(Object owner) {
        try {
            return Class.forName("androidx.lifecycle.viewmodel.Empty", true, owner.getClass().getClassLoader())
                    .getField("INSTANCE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
