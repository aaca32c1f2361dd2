package models

/**
 * Both lists are nullable, so callers must handle a missing list apart from an empty one.
 */
data class WorkflowData(
    val workflows: List<WorkflowInfo>?,
    val banners: List<String>?
)
