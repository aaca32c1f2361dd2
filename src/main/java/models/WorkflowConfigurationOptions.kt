package models

import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a payload may leave out any option; which ones apply depends on the
 * kind of setting.
 */
@Serializable
data class WorkflowConfigurationOptions(
    val min: Int?,
    val max: Int?,
    val step: Int?,
    val values: List<String>?,
    val examples: List<WorkflowConfigurationOptionExample>?,
    val presets: List<WorkflowConfigurationOptionPreset>?,
    val textPlaceholder: String?,
    val textMaxLength: Int?
)
