/*
 * Wraps the permission view model's checkPermission call as a suspending lambda that returns its
 * result.
 */
package viewmodels

class GetSettingContinuation(
    private val viewModel: PermissionViewModel
): suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        return viewModel.checkPermission()
    }
}
