/*
 * Shows msg in the snackbar host, suspending until that snackbar is dismissed.
 */
package compose.gallery

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SnackbarMessageRoutine(
    snackbarHostState: SnackbarHostState,
    msg: String
) {
    snackbarHostState.showSnackbar(msg)
}
