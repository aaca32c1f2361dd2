/*
 * Suspending block that shows a camera-permission snackbar with an action label and calls
 * onPlaceholderClick only when the user taps that action.
 */
package compose.creation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

import kotlinx.coroutines.CoroutineScope

class ResultHandler(
    private val hostState: SnackbarHostState,
    private val onPlaceholderClick: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (hostState.showSnackbar(message = "请授予相机权限", actionLabel = "授权") == SnackbarResult.ActionPerformed) {
            onPlaceholderClick()
        }
    }
}
