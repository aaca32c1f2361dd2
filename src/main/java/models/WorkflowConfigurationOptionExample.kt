package models

import kotlinx.serialization.Serializable

/** An example result shown beside a media setting. */
@Serializable
data class WorkflowConfigurationOptionExample(
    val image: String,
    val video: String? = null,
)
