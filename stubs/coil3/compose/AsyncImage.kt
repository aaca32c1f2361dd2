// Coil's AsyncImage under its long name: the short-named l.a, a solid placeholder for the model.
package coil3.compose

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * contentScale is ignored here, unlike Coil, which scales the image with it.
 */
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: Any? = null) =
    l.a(model, contentDescription, modifier, null, null, currentComposer(), 0, 0)
