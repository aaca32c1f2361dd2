/*
 * Serializable banner with a required image link and an optional activity link.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class WorkflowBanner(
    val activityImageLink: String,
    val activityLink: String?
) {
    companion object;
}
