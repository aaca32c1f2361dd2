/*
 * Serializable workflow input entry with a type, an optional value and options.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class WorkflowConfiguration(
    val id: Long,
    val name: String,
    val label: String,
    val type: ConfigurationType,
    val value: String?,
    val options: WorkflowConfigurationOptions
) {
    companion object;

    /**
     * True only when the type is Media and the name is exactly "video".
     */
    fun isVideo(): Boolean {
        return type == ConfigurationType.Media && name == "video"
    }
}
