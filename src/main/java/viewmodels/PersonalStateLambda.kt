package viewmodels

import models.UserInfo

val personalStateLambda: suspend (userInfo: UserInfo?, isFollowing: Boolean, tabState: UiState) -> PersonalState =
    { userInfo, isFollowing, tabState ->
        val finalFollowing = when (tabState) {
            is UiSuccess -> true
            is UiError -> false
            else -> isFollowing
        }
        PersonalState(userInfo, finalFollowing)
    }
