package unnamed

/** The consent dialog's confirm button label (agree) as a composable slot. */
object ComposableLambdas {
    @JvmField val buttonContent = androidx.compose.runtime.internal.a(-1562344215, ButtonContentLambda.AGREE_BUTTON, false)
}
