/*
 * Serializable complaint reason with optional prompts and flags for whether a certificate or
 * description is requested.
 */
package repositories

import kotlinx.serialization.Serializable

@Serializable
data class GalleryComplainItem(
    val reasonId: Int,
    val reasonName: String,
    val reasonPrompt: String? = null,
    val certificateRequestFlag: Int? = null,
    val descriptionRequestFlag: Int? = null,
    val certificatePrompt: String? = null
)
