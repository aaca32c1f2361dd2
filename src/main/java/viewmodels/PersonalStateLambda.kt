package viewmodels

import models.UserInfo

val personalStateLambda: suspend (userInfo: UserInfo?, isFollowing: Boolean, tabState: UiState) -> PersonalState =
    { userInfo, isFollowing, tabState ->
        val finalFollowing = when (tabState) {
            // The follow results UserFollowViewModel emits: a follow that succeeded, an unfollow that succeeded.
            is LoadingState -> true
            is EmptyState -> false
            else -> isFollowing
        }
        PersonalState(userInfo, finalFollowing)
    }
