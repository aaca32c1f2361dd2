/*
 * Holds three shared composable lambda objects, each built once at class load from a fixed integer
 * key and a body taken from ComposeSlots or ButtonContentLambda.
 */
package compose.creation;

public abstract class ComposableLambdaSet {
    public static final androidx.compose.runtime.internal.a first = new androidx.compose.runtime.internal.a(-1466595277, ComposeSlots.holderSlot, false);
    public static final androidx.compose.runtime.internal.a second = new androidx.compose.runtime.internal.a(-62700165, ComposeSlots.altHolderSlot, false);
    public static final androidx.compose.runtime.internal.a third = new androidx.compose.runtime.internal.a(150974103, ButtonContentLambda.nextStepLabel, false);
}
