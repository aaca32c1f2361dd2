package unnamed

/** The consent dialog's fixed composable slots. */
object DialogLambdas {
    /** The dialog's title text. */
    @JvmField val title = androidx.compose.runtime.internal.a(-1745063141, ComposableContent.PrivacyDialog, false)
}
