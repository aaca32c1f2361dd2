package compose

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.a
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The app's alert dialog (Dialogs.alertDialog) in the call form the Kotlin screens write, its slots as plain lambdas. */
fun AppAlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    modifier: Modifier,
    dismissButton: () -> Unit,
    icon: () -> Unit,
    title: () -> Unit,
    text: () -> Unit,
    dismissOnOutside: Boolean,
    shape: Any?,
    containerColor: Color,
) = Dialogs.alertDialog(
    onDismissRequest, slot(confirmButton), modifier, slot(dismissButton), slot(icon), slot(title), slot(text), dismissOnOutside,
    shape, containerColor.packed, null, 0L, 0L, 0L, 0f, null, currentComposer(), 0, 0,
)

/**
 * Each slot ignores the two arguments it is called with and just runs content. A slot's content
 * therefore cannot read the composer it is handed.
 */
private fun slot(content: () -> Unit) = a(0, { _: Any?, _: Any? -> content() }, false)
