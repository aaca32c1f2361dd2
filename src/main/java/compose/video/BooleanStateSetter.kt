package compose.video

import androidx.compose.runtime.MutableState

/**
 * Writes a boolean derived from mode into a shared state.
 */
internal class BooleanStateSetter(val mode: Int, val flag: MutableState<Boolean>) {

    // Modes 0 and 2 set the flag; any other mode clears it.
    val value: Boolean
        get() = mode == 0 || mode == 2

    fun set() {
        flag.value = value
    }
}
