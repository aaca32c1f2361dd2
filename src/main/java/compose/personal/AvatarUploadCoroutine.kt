/*
 * When avatarState holds an Uploaded2, its path goes through MediaUrls.buildMediaUrl, the result
 * is stored in viewModel.nickname, and submit state is refreshed; any other value does nothing.
 */
package compose.personal

import androidx.compose.runtime.Z
import app.network.MediaUrls
import viewmodels.Callback
import viewmodels.ProfileEditViewModel
import viewmodels.Uploaded2

fun syncAvatarUpload(avatarState: Z<Callback?>, viewModel: ProfileEditViewModel) {
    if (avatarState.value is Uploaded2) {
        val mediaUrl = with(MediaUrls) { (avatarState.value as Uploaded2).path.buildMediaUrl() }
        viewModel.nickname.value = mediaUrl
        viewModel.refreshSubmitState()
    }
}
