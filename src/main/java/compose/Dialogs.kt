package compose

import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.runtime.internal.a
import androidx.compose.runtime.p
import androidx.compose.ui.q

/** The app's alert dialog: title, text, then the dismiss and confirm buttons in a row. */
object Dialogs {
    @JvmStatic
    fun alertDialog(
        onDismissRequest: Function0<*>,
        confirmButton: a,
        modifier: q?,
        dismissButton: a?,
        icon: a?,
        title: a?,
        text: a?,
        dismissOnOutside: Boolean,
        shape: Any?,
        containerColor: Long,
        properties: Any?,
        iconContentColor: Long,
        titleContentColor: Long,
        textContentColor: Long,
        tonalElevation: Float,
        interactionSource: Any?,
        composer: p,
        changed: Int,
        changed1: Int,
    ) {
        composer.V(-2081346864)
        composer.dialog(onDismissRequest) { c, _ ->
            icon?.invoke(c, 0)
            title?.invoke(c, 0)
            text?.invoke(c, 0)
            // The buttons sit in an end-aligned row. Dismiss comes first, so confirm ends up last,
            // at the end edge.
            c.emit({ LinearLayout(it).apply { gravity = Gravity.END } }, {}) { row, _ ->
                dismissButton?.invoke(row, 0)
                confirmButton.invoke(row, 0)
            }
        }
        composer.t()
    }
}
