// Stand-in for the short-named kotlin.collections class (F) whose static d_3 the start-up hub uses
// as the process's shared network factory slot (the first one stored stays). B is the okhttp fork's
// request path of a URL (JDK types only: kotlin.* loads outside Robolectric's sandbox). a is the
// message reply field (MessageTextContent restarts it) and c a title line, each shown as its text (unnamed.PlainScreens.part).
// q hands out a call factory by name from the net factory in d_3 (its getCallFactory; the passport's OkHttp plugin asks for "oknv").
package kotlin.collections;

public final class F {
    public static volatile Object d_3;

    /**
     * The call factory the net factory in d_3 hands out under name (null when none is stored, or
     * it has none of that name). Reached by reflection: only JDK types here. A test JVM may start
     * the app in several class loaders while d_3 keeps the first one's factory; a caller from
     * another loader gets that loader's own factory (its holders are that loader's statics).
     */
    @SuppressWarnings("unchecked")
    public static <T> T q(String name) {
        Object factory = d_3;
        if (factory == null) {
            return null;
        }
        try {
            ClassLoader loader = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getClassLoader();
            if (factory.getClass().getClassLoader() != loader) {
                factory = Class.forName(factory.getClass().getName(), true, loader).getDeclaredConstructor().newInstance();
            }
            return (T) factory.getClass().getMethod("getCallFactory", String.class).invoke(factory, name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The reply field: its text, reached through the composer's class loader (PlainScreens.part). */
    public static void a(Object modifier, String text, int maxLines, int minLines, Object onInput, Object composer, int changed, int changedNext) {
        part(composer, "replyInput", text);
    }

    /** A title line (compose.creation.SlotContent kind 1, the system message's title): its text (PlainScreens.part). */
    public static void c(String text, Object composer, int changed) {
        part(composer, "title", text);
    }

    private static void part(Object composer, String name, String text) {
        try {
            ClassLoader loader = composer.getClass().getClassLoader();
            Class.forName("unnamed.PlainScreens", true, loader)
                    .getMethod("part", String.class, java.util.List.class, Class.forName("[Lkotlin.Pair;", false, loader))
                    .invoke(null, name, java.util.Collections.singletonList(text), java.lang.reflect.Array.newInstance(Class.forName("kotlin.Pair", false, loader), 0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A message row's container (ComposeRouteLambda's list): shows its content as it is. */
    public static void b(Object content, Object composer, int changed) {
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, changed);
    }

    /** The encoded path and query of url (any object whose text is a URL), as a request line sends them. */
    public static String B(Object url) {
        java.net.URI uri = java.net.URI.create(String.valueOf(url));
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        return uri.getRawQuery() != null ? path + "?" + uri.getRawQuery() : path;
    }

    /**
     * A stored value from its type code and text (the WeChat SDK's shared preferences: 1 Integer,
     * 2 Long, 3 String, 4 Boolean, 5 Float, 6 Double); null for another code or unreadable text.
     */
    public static Object d(int type, String text) {
        try {
            switch (type) {
                case 1: return Integer.valueOf(text);
                case 2: return Long.valueOf(text);
                case 3: return text;
                case 4: return Boolean.valueOf(text);
                case 5: return Float.valueOf(text);
                case 6: return Double.valueOf(text);
                default: return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
}
