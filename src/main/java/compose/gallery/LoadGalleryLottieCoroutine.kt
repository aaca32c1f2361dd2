/*
 * Reads the bundled gallery-like Lottie JSON resource as bytes, decodes them to a string and wraps
 * it in d.
 */
package compose.gallery

import io.github.alexzhirkevich.compottie.d
import org.jetbrains.compose.resources.w

private suspend fun loadGalleryLottie(): d {
    val bytes = w.a.a("composeResources/alvevex.composeapp.generated.resources/files/gallery_like_lottie.json")
    val json = bytes.decodeToString()
    return d(json)
}
