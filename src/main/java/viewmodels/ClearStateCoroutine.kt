/*
 * Emits one Unit on the profile view model's refresh event flow.
 */
package viewmodels

internal class ClearStateCoroutine(
   private val viewModel: ProfileEditViewModel
) {
   suspend operator fun invoke() {
        viewModel._refreshEvents.emit(Unit)
    }
}
