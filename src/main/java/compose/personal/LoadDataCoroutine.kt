/*
 * Suspends while the view model's unfollowUser runs for the given user id.
 */
package compose.personal

import viewmodels.UserFollowViewModel

suspend fun LoadDataCoroutine(viewModel: UserFollowViewModel, userId: String) {
    viewModel.unfollowUser(userId)
}
