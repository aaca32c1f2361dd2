package compose

import androidx.compose.runtime.internal.a

/**
 * Material 3's alert dialog as the first commit's restart lambdas (compose.PainterContent,
 * SurfaceContent and CardContent) call it under this name: dialog shows the dialog in a window of
 * its own while it is in the composition, dialogContent lays out its icon, title, text and buttons.
 * Colours, shape and elevation are not drawn.
 */
object StorageEditor {
    @JvmStatic fun dialog(
        onDismiss: Function0<*>, confirmButton: a?, modifier: androidx.compose.ui.q?, dismissButton: a?, icon: a?, title: a?, text: a?,
        isVisible: Boolean, shape: androidx.compose.ui.graphics.d0?, containerColor: Long, painter: androidx.compose.ui.graphics.painter.b?,
        iconColor: Long, titleColor: Long, textColor: Long, tonalElevation: Float, properties: androidx.compose.ui.window.p?,
        composer: androidx.compose.runtime.p, changed: Int, defaults: Int,
    ) = composer.dialog(onDismiss) { c, _ ->
        dialogContent(a(0, { cc: Any?, _: Any? -> confirmButton?.n(cc, 0); dismissButton?.n(cc, 0) }, false), modifier, icon, title, text,
            isVisible, onDismiss, shape, containerColor, painter, tonalElevation, containerColor, iconColor, titleColor, textColor, c, 0)
    }

    /**
     * Only the four slots are composed, in the order icon, title, text, buttons, and null ones are
     * skipped. The other parameters are accepted but not read.
     */
    @JvmStatic fun dialogContent(
        buttons: a, modifier: androidx.compose.ui.q?, icon: a?, title: a?, text: a?, isVisible: Boolean, onDismiss: Function0<*>?,
        shape: androidx.compose.ui.graphics.d0?, containerColor: Long, painter: androidx.compose.ui.graphics.painter.b?, tonalElevation: Float,
        color: Long, iconColor: Long, titleColor: Long, textColor: Long, composer: androidx.compose.runtime.p, changed: Int,
    ) {
        icon?.n(composer, 0)
        title?.n(composer, 0)
        text?.n(composer, 0)
        // The buttons slot is always composed, even when both buttons are null.
        buttons.n(composer, 0)
    }
}
