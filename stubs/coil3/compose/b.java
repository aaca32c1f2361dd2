// Stand-in for Coil's default AsyncImagePreviewHandler under its short name (coil3.compose.b; Coil
// is not served): only the instance a is named.
package coil3.compose;

public final class b {
    public static final b a = new b();
}
