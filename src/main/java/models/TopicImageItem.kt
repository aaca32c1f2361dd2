/*
 * Pairs a Task with selection state, which defaults to unselected with index -1.
 */
package models

import kotlinx.serialization.Serializable

@Serializable
data class TopicImageItem(
    val task: Task,
    val isSelected: Boolean = false,
    val selectedIndex: Int = -1
) {
    companion object
}
