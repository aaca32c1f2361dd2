/*
 * Runs one of two actions: with alreadySaved true it sets nicknameState to true, otherwise it
 * calls viewModel.followUser with nickname; the scope argument is never used.
 */
package compose.personal

import androidx.compose.runtime.Z
import kotlinx.coroutines.C
import viewmodels.UserFollowViewModel

class NicknameSubmitCoroutine(
    val alreadySaved: Boolean,
    val viewModel: UserFollowViewModel,
    val nickname: String,
    val nicknameState: Z<Boolean>,
) : suspend (C) -> Unit {
    override suspend fun invoke(coroutineScope: C) {
        if (alreadySaved) {
            nicknameState.value = true
        } else {
            viewModel.followUser(nickname)
        }
    }
}
