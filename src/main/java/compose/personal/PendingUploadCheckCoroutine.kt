/*
 * Reloads the profile through the view model when nicknameState holds a non-null value.
 */
package compose.personal

import androidx.compose.runtime.Z
import viewmodels.ProfileEditViewModel

fun checkPendingUpload(viewModel: ProfileEditViewModel, nicknameState: Z<String?>) {
    val pendingUrl = nicknameState.value
    if (pendingUrl != null) {
        viewModel.loadProfile()
    }
}
