/*
 * Sets the permission flow to the inverse of checkPermission, so a granted permission publishes
 * false.
 */
package viewmodels

import kotlinx.coroutines.CoroutineScope

class InvertFlagCoroutine(
    private val viewModel: PermissionViewModel
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.permissionFlow.value = !viewModel.checkPermission()
    }
}
