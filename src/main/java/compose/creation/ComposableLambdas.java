/*
 * Creates three static composable lambda objects at class load, pairing fixed keys with the agree
 * label, cancel label and agreement title bodies so every caller shares one instance.
 */
package compose.creation;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.a first = new androidx.compose.runtime.internal.a(-845957559, ButtonContentLambda.agreeLabel, false);
    public static final androidx.compose.runtime.internal.a second = new androidx.compose.runtime.internal.a(311886157, ButtonContentLambda.cancelLabel, false);
    public static final androidx.compose.runtime.internal.a third = new androidx.compose.runtime.internal.a(-468976035, ComposeSlots.agreementTitle, false);
}
