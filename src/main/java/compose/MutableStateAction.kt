package compose

import androidx.compose.runtime.MutableState

/**
 * A click that closes the photo sheet of compose.creation.BottomSheetContent: its cancel row
 * (kind 12) and the dialog's dismiss (kind 26) both set the shared visibility flag to false.
 */
class MutableStateAction(private val kind: Int, private val visible: MutableState<Boolean>) : () -> Unit {
    /**
     * Both kinds do the same thing. The flag goes false and stays false until something sets it
     * true.
     */
    override fun invoke() {
        visible.value = false
    }
}
