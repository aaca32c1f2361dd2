package viewmodels

import repositories.WorkItem

fun mapFollowState(
    input: WorkItem,
    followedIds: Set<String>,
    unfollowedIds: Set<String>,
    counter: kotlin.jvm.internal.Ref.IntRef
): WorkItem {
    val w = input.work
    // A local follow overrides an unfollow for the same id, and both override the server flag.
    val isFollowedNow = when { followedIds.contains(w.id) -> true; unfollowedIds.contains(w.id) -> false; else -> w.isILiked }
    // The count changes by one only when the state flips, so mapping the same item twice does not
    // keep adding.
    val delta = if (isFollowedNow != w.isILiked) { if (isFollowedNow) 1 else -1 } else 0
    return WorkItem(
        w.copy(
            likeCount = w.likeCount?.plus(delta),
            isILiked = isFollowedNow
        ),
        counter.element++
    )
}

/**
 * The per-item step of a topic gallery's paging map: each work takes its like state from the
 * local like and unlike sets (mapFollowState); counter numbers the works in the order they pass.
 */
class FollowStateMapper(
    private val viewModel: GalleryTopicViewModel,
    private val likedIds: Set<*>?,
    private val unlikedIds: Set<*>?,
    private val counter: kotlin.jvm.internal.Ref.IntRef,
    continuation: Any?,
) : suspend (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(item: Any): Any =
        mapFollowState(item as WorkItem, likedIds.orEmpty() as Set<String>, unlikedIds.orEmpty() as Set<String>, counter)
}
