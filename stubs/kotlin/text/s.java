// Stand-in for Kotlin's StringsKt under the short name kotlin.text.s: Y is startsWith(prefix,
// ignoreCase), handing on to kotlin-stdlib.
package kotlin.text;

public final class s {
    private s() {
    }

    public static boolean Y(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
