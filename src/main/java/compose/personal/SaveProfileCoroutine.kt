/*
 * Sends the edited name, nickname and bio through viewModel.uploadAvatar, then either calls
 * onSuccess or passes a message to showSnackbar. SaveProfileCoroutine wraps that call so it can
 * run as a coroutine lambda.
 */
package compose.personal

import androidx.compose.material3.r2
import viewmodels.ProfileEditViewModel

suspend fun saveProfile(
    isLoading: Boolean,
    viewModel: ProfileEditViewModel,
    onSuccess: () -> Unit,
    snackbarHostState: r2
) {
    // A true isLoading returns at once, with no upload, no callback and no message.
    if (isLoading) return
    val name = viewModel.name.value
    val nickname = viewModel.nickname.value
    val bio = viewModel.bio.value
    val (success, message) = viewModel.uploadAvatar(name, nickname, bio)
    if (success) {
        onSuccess()
    } else {
        // A failure with a null message falls back to the fixed network-error text.
        snackbarHostState.showSnackbar(message ?: "网络异常, 请稍后重试")
    }
}

/**
 * The save the personal page's submit launches (compose.gallery.LaunchAction, any kind but 0):
 * saveProfile with the values it was made with.
 */
class SaveProfileCoroutine(
    private val isLoading: Boolean,
    private val viewModel: ProfileEditViewModel,
    private val onSuccess: () -> Any?,
    private val snackbarHostState: r2,
    completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Wrapping onSuccess in a Unit lambda discards its Any? result.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        saveProfile(isLoading, viewModel, { onSuccess() }, snackbarHostState)
}
