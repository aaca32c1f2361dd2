/*
 * Copies a loaded UserProfile into the view model's editable fields and their original copies,
 * then sets three flags from the review statuses. refreshSubmitState runs last, after every field
 * is set. A null profile changes nothing.
 */
package compose.personal

import androidx.compose.runtime.Z
import models.ReviewStatus
import models.ReviewStatusCache
import models.UserProfile
import viewmodels.ProfileEditViewModel

fun syncProfileInfo(profileState: Z<UserProfile?>, viewModel: ProfileEditViewModel) {
    val infoSynced = profileState.value
    if (infoSynced != null) {
        val nickName = infoSynced.nickName
        // Null profile fields become empty strings in both the editable and the original copies,
        // so the two start equal.
        val name = nickName ?: ""
        viewModel.name.value = name
        val introduction = infoSynced.introduction
        val bio = introduction ?: ""
        viewModel.bio.value = bio
        val avatarUrl = infoSynced.avatarUrl
        val nickname = avatarUrl ?: ""
        viewModel.nickname.value = nickname
        viewModel.originalName.value = nickName ?: ""
        viewModel.originalBio.value = introduction ?: ""
        val originalNickname = avatarUrl ?: ""
        viewModel.originalNickname.value = originalNickname
        // An image picked earlier is dropped whenever a profile arrives.
        viewModel.selectedImage.value = null

        // Map.getValue throws NoSuchElementException if a status is not a key in statusMap. Only a
        // status that maps to Rejected sets its flag true.
        val avatarRejected =
            ReviewStatusCache.statusMap.getValue(infoSynced.avatarStatus) ==
                ReviewStatus.Rejected
        // uploading follows the avatar status, saving follows the nickname status and loading
        // follows the introduction status.
        viewModel.uploading.value = avatarRejected
        val nicknameRejected =
            ReviewStatusCache.statusMap.getValue(infoSynced.nicknameStatus) ==
                ReviewStatus.Rejected
        viewModel.saving.value = nicknameRejected
        val introRejected =
            ReviewStatusCache.statusMap.getValue(infoSynced.introductionStatus) ==
                ReviewStatus.Rejected
        viewModel.loading.value = introRejected
        viewModel.refreshSubmitState()
    }
}
