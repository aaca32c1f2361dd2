/*
 * Applies pending optimistic follow and unfollow choices to a GalleryWork, overriding isILiked and
 * shifting likeCount to match.
 */
package repositories

class TopicFollowStateLambda(
    private val topicRepository: GalleryRepository2,
    private val optimisticFollowedSkuIds: Set<String>,
    private val optimisticUnfollowedSkuIds: Set<String>,
) {
    suspend operator fun invoke(item: GalleryWork): GalleryWork {
        val workId = item.id
        val followedFlag = item.isILiked
        // Pending local follow/unfollow overrides take precedence over the server flag.
        val newFollowed = when {
            // An id present in both sets counts as followed, because this check runs first.
            workId in optimisticFollowedSkuIds -> true
            workId in optimisticUnfollowedSkuIds -> false
            else -> followedFlag
        }
        // likeCount moves only when the flag changes. For example, a server flag of false with the
        // id in the followed set gives +1, so 10 becomes 11; a null likeCount stays null.
        val delta = when {
            newFollowed == followedFlag -> 0
            newFollowed -> 1
            else -> -1
        }
        return item.copy(likeCount = item.likeCount?.plus(delta), isILiked = newFollowed)
    }
}
