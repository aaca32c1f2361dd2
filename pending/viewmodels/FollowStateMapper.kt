package viewmodels

import repositories.WorkItem

fun mapFollowState(
    input: WorkItem,
    followedIds: Set<String>,
    unfollowedIds: Set<String>,
    counter: IntArray
): WorkItem {
    val w = input.work
    // A local follow overrides an unfollow for the same id, and both override the server flag.
    val isFollowedNow = when { followedIds.contains(w.id) -> true; unfollowedIds.contains(w.id) -> false; else -> w.isFollowed }
    // The count changes by one only when the state flips, so mapping the same item twice does not
    // keep adding.
    val delta = if (isFollowedNow != w.isFollowed) { if (isFollowedNow) 1 else -1 } else 0
    return WorkItem(
        w.copy(
            followerCount = w.followerCount?.plus(delta),
            isFollowed = isFollowedNow
        ),
        counter[0]++
    )
}
