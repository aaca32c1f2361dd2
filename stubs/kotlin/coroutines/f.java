// The app's own composables that its code calls under the short name kotlin.coroutines.f; a is the
// profile page (unnamed.PlainScreens.profile). Robolectric loads kotlin.* outside its sandbox, so
// this class names only JDK types and reaches the page through the composer's class loader. m_2
// and l_2 are the verification SDK's current activity and context (RequestParams reads them).
package kotlin.coroutines;

public final class f {
    /** The current activity (a reference to it) and the app context, when the host has set them. */
    public static java.lang.ref.Reference<?> m_2;
    public static Object l_2;

    private f() {
    }

    public static void a(Object viewModel, Object onBack, Object composer, int changed) {
        try {
            Class<?> back = Class.forName("kotlin.jvm.functions.Function0", false, composer.getClass().getClassLoader());
            Class.forName("unnamed.PlainScreens", true, composer.getClass().getClassLoader())
                    .getMethod("profile", back).invoke(null, onBack);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * kotlin-reflect's findKotlinClass under this short name: the Kotlin class the finder has for
     * a class id and metadata version. This stand-in reads no Kotlin metadata, so it finds none.
     */
    public static kotlin.reflect.jvm.internal.impl.load.kotlin.e.Found n(Object finder, Object classId, Object version) {
        return null;
    }
}
