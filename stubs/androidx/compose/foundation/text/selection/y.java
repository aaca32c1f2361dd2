package androidx.compose.foundation.text.selection;

/**
 * Stand-in for the short-named Compose helper class; only the members the callers use.
 */
public final class y {

    private y() {
    }

    /** The list's element at index, or null past its end (Kotlin's getOrNull). */
    public static Object c(java.util.List<?> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** name between prefix and suffix. */
    public static String d(char suffix, String prefix, String name) {
        return prefix + name + suffix;
    }

    /** The three strings joined. */
    public static String h(String a, String b, String c) {
        return a + b + c;
    }

    /** The two strings joined. */
    public static String g(String a, String b) {
        return a + b;
    }

    /** The two strings joined. */
    public static String r(String a, String b) {
        return a + b;
    }

    /** A builder that starts with the string. */
    public static StringBuilder l(String a) {
        return new StringBuilder(a);
    }

    /** A builder that starts with the two strings. */
    public static StringBuilder s(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** The builder's text, the number, then the tail. */
    public static String i(StringBuilder head, int value, String tail) {
        return head.append(value).append(tail).toString();
    }

    /** The text, then the value. */
    public static String f(Object value, String text) {
        return text + value;
    }
}
