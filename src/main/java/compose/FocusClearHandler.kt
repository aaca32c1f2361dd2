/*
 * Installs a tap detector on the given pointer input scope; its onTap handler is a MultiCaseLambda
 * over the focus manager, keyboard controller and focused-state holder, selected by case 4.
 */
package compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.E as PointerInputScope
import unnamed.MultiCaseLambda

suspend fun FocusClearHandler(
    focusManager: androidx.compose.ui.focus.g,
    keyboardController: androidx.compose.ui.platform.P0,
    isFocusedState: androidx.compose.runtime.Z<Boolean>,
    inputPointerEvent: PointerInputScope
) {
    inputPointerEvent.detectTapGestures(
        onTap = MultiCaseLambda(
            focusManager, keyboardController, isFocusedState,
            4
        )
    )
}
