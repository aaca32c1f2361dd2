// Stand-in for Kotlin's StringsKt under the short name the lowered code uses (kotlin.text.l):
// c0 is startsWith(prefix, ignoreCase), n0 isBlank, handing on to kotlin-stdlib.
package kotlin.text;

public final class l {
    private l() {
    }

    public static boolean c0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean n0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
