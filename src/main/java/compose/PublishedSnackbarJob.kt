/*
 * Suspends while showing one fixed message through the given SnackbarHostState until it is
 * dismissed.
 */
package compose

import androidx.compose.material3.SnackbarHostState

class PublishedSnackbarJob(val snackbarHostState: SnackbarHostState) {
    suspend operator fun invoke() {
        snackbarHostState.showSnackbar("\u8BE5\u4F5C\u54C1\u5DF2\u53D1\u5E03\u5230\u753B\u5ECA")
    }
}
