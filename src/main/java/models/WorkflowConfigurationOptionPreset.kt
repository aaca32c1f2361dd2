/*
 * Serializable pairing of a required image string with an optional video string.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class WorkflowConfigurationOptionPreset(
    val image: String,
    val video: String?,
)
