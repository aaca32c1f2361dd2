/*
 * Serializable record holding an author's name, role and image string.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val name: String,
    val role: String,
    val image: String,
)
