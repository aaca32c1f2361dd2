package compose.creation

/**
 * The creation page's filled and outlined button contents (ScreenContent cases 13 and 14), which
 * the first commit holds nowhere: each a text naming it, as the other lost composables show.
 */
object CreationButtonSlots {
    /**
     * The two slots differ only in the name they pass.
     */
    @JvmField val filledButtonContent = compose.buttonSlot("filledButton")
    @JvmField val outlinedButtonContent = compose.buttonSlot("outlinedButton")
}
