// Stand-in for Coil's LocalAsyncImagePreviewHandler under its short name (coil3.compose.t; Coil is
// not served): a composition local whose default is the default preview handler (b.a).
package coil3.compose;

public final class t {
    public static final androidx.compose.runtime.Q0 a = new androidx.compose.runtime.Q0(() -> b.a);
}
