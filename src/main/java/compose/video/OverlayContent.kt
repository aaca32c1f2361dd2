/*
 * Measures the available space and passes the text, both callbacks and a width modifier on to a.j,
 * giving it less width in wide layouts.
 */
package compose.video

import _COROUTINE.a
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ColumnScope.OverlayContent(text: String, onClick: () -> Unit, onConfirm: (String) -> Unit) {
    BoxWithConstraints {
        // For example, 800 by 400 gives 0.75 of the width, while 600 by 400 gives the full width.
        val widthFraction = if (maxWidth >= maxHeight * 2) {
            0.75f
        } else {
            1f
        }
        a.j(
            text,
            0,
            0,
            Modifier.fillMaxWidth(widthFraction),
            onClick,
            onConfirm
        )
    }
}
