/*
 * Holds the topic tags that the publish gallery screen shows.
 */
package viewmodels

import repositories.TopicTagData

data class PublishGalleryUiState(
    val topics: List<TopicTagData>
)
