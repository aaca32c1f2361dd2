/*
 * Serializable workflow definition holding display settings, input configurations, cost, name and
 * an optional free-time instant.
 */
package models

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire names displayJson and inputJson map onto displayConfiguration and configurations.
 */
@Serializable
data class Workflow(
    val id: Long,
    @SerialName("displayJson")
    val displayConfiguration: DisplayConfiguration,
    @SerialName("inputJson")
    val configurations: List<WorkflowConfiguration>,
    val cost: Int,
    @Serializable(with = InstantSerializer::class)
    val freeTime: Instant?,
    val name: String
) {
    companion object;
}
