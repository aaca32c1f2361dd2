/*
 * Serializable holder for an optional list of workflows and an optional list of banners.
 */
package models

import kotlinx.serialization.Serializable

@Serializable data class WorkflowStore(
    val workflows: List<Workflow>?,
    val banners: List<WorkflowBanner>?
)
