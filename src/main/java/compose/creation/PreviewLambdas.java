/*
 * Exposes one shared composable lambda, built once at class load from a fixed key and
 * ComposeSlots.selectTitle.
 */
package compose.creation;

public abstract class PreviewLambdas {
    public static final androidx.compose.runtime.internal.a lambda = new androidx.compose.runtime.internal.a(99865409, ComposeSlots.selectTitle, false);
}
