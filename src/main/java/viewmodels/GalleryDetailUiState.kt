/*
 * Works split into prepended and appended lists, each with its own has-more flag, plus a
 * feed-loading flag.
 */
package viewmodels

import repositories.GalleryWorkDetail

data class GalleryDetailUiState(
    val prependWorks: List<GalleryWorkDetail>,
    val appendWorks: List<GalleryWorkDetail>,
    val prependHasMore: Boolean,
    val appendHasMore: Boolean,
    val isFeedLoading: Boolean
)
