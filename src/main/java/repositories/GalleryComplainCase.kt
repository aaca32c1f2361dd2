/*
 * Serializable record pairing a complaint reason's id and name with a task id.
 */
package repositories

import kotlinx.serialization.Serializable

@Serializable
data class GalleryComplainCase(
    val reasonId: Int,
    val reasonName: String,
    val taskId: String,
)
