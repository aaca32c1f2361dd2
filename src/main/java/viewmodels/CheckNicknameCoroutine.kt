/*
 * Asks the repository whether the nickname is taken, stores a warning text or null in success, and
 * always refreshes the submit state.
 */
package viewmodels

internal class CheckNicknameCoroutine(
   private val viewModel: ProfileEditViewModel,
   private val nickname: String
) {
   suspend operator fun invoke() {
        val isRestricted = try {
            viewModel.uploadRepository.isNicknameTaken(nickname)
        } catch (e: Exception) {
            viewModel.success.value = null
            viewModel.refreshSubmitState()
            return
        }
        viewModel.success.value = if (isRestricted) "昵称已被其他人使用，换一个专属自己的吧" else null
        viewModel.refreshSubmitState()
    }
}
