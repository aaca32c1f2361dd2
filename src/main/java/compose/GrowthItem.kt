/*
 * Holds one growth entry's label, icon, click action and authorization requirement.
 */
package compose

import compose.topic.TrackingClickAction
import org.jetbrains.compose.resources.DrawableResource

data class GrowthItem(
    val text: String,
    val iconRes: DrawableResource,
    val onClick: TrackingClickAction,
    val requiresAuthorization: Boolean,
)
