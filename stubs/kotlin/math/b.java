// Stand-in under the short name the lowered code uses (kotlin.math.b) for navigation-compose's
// rememberNavController: one controller per place in the composition.
// Robolectric loads kotlin.* classes outside its sandbox, so this class names no Android or app
// type: it reaches the Navigation stand-in through the composer's own class loader.
package kotlin.math;

public final class b {
    private b() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T x(Object[] navigators, Object composer) {
        try {
            Class<?> host = composer.getClass().getClassLoader().loadClass("androidx.navigation.compose.NavHostImpl");
            return (T) host.getMethod("rememberNavController", Object.class).invoke(null, composer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
