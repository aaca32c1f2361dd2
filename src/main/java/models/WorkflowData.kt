/*
 * Pairs an optional workflow list with an optional banner list.
 */
package models

data class WorkflowData(
    val workflows: List<Workflow>?,
    val banners: List<WorkflowBanner>?
)
