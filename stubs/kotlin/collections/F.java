// Stand-in for the short-named kotlin.collections class (F) whose static d_3 the start-up hub uses
// as the process's shared network factory slot (the first one stored stays). B is the okhttp fork's
// request path of a URL (JDK types only: kotlin.* loads outside Robolectric's sandbox).
package kotlin.collections;

public final class F {
    public static volatile Object d_3;

    private F() {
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
}
