/*
 * Shows a snackbar with the given message and suspends until it is dismissed or its action runs.
 */
package compose.creation

import androidx.compose.material3.SnackbarHostState

suspend fun SnackbarHostState.showMessage(message: String) {
    showSnackbar(message)
}
