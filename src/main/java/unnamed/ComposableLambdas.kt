package unnamed

/**
 * The consent dialog's confirm button label (agree) as a composable slot; secondLambda is the
 * outlined button content of ScreenContent case 0, which the first commit holds nowhere: a text
 * naming it, as the other lost composables show.
 */
object ComposableLambdas {
    /**
     * Created once when the object initialises and shared by every use, not once per composition.
     */
    @JvmField val buttonContent = androidx.compose.runtime.internal.a(-1562344215, ButtonContentLambda.AGREE_BUTTON, false)
    /**
     * The string given is the text this slot shows, so renaming it changes the label.
     */
    @JvmField val secondLambda = compose.buttonSlot("secondButton")
}

/** The button content of ScreenContent case 1, which the first commit holds nowhere: a text naming it. */
object ComposableLambdaHolder {
    @JvmField val firstLambda = compose.buttonSlot("firstButton")
}
