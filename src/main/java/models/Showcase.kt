/*
 * Serializable media pair in which either image or video may be null.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class Showcase(
    val image: String?,
    val video: String?
) {
    companion object
}
