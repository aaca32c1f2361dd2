/*
 * Sets the passed loading flag to true without suspending.
 */
package compose.gallery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ShowLoadingRoutine(loadingState: MutableState<Boolean>) {
    loadingState.value = true
}
