// Coil's AsyncImage with placeholder and error painters under its long name: the short-named l.a,
// a solid placeholder for the model (no image is fetched, so neither painter shows).
package coil3.compose

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * placeholder, error and contentScale are ignored here; Coil draws placeholder while loading and
 * error on failure.
 */
fun AsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: androidx.compose.ui.graphics.painter.Painter?,
    error: androidx.compose.ui.graphics.painter.Painter?,
    contentScale: Any? = null,
) = l.a(model, contentDescription, modifier, null, null, currentComposer(), 0, 0)
