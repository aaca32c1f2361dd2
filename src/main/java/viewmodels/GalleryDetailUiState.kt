package viewmodels

import repositories.FeedCategory

/**
 * Prepend and append lists each carry their own has-more flag.
 */
data class GalleryDetailUiState(
    val prependWorks: List<FeedCategory>,
    val appendWorks: List<FeedCategory>,
    val prependHasMore: Boolean,
    val appendHasMore: Boolean,
    val isFeedLoading: Boolean
)
