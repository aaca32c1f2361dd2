package repositories

/**
 * A feed item as ListViewModel.FeedLikeStateTransform reads it: its id, like state and like count
 * (null when unknown).
 */
data class FeedItemDTO(val id: String, val isLiked: Boolean, val likeCount: Long?)

/** Turns a feed item into the work the gallery detail feed shows (a MediaSource). */
object FeedItemMapper {
    /**
     * Only id, likeCount and isLiked carry over, and every other field is null. A null likeCount
     * stays null.
     */
    fun toModel(item: FeedItemDTO): GalleryWorkDetail =
        GalleryWorkDetail(null, null, item.id, item.likeCount, null, null, null, null, null, item.isLiked)
}
