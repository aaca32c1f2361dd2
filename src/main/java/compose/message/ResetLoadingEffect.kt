/*
 * Clears the shared loading flag, which ends MessageScreen's pull indicator.
 */
package compose.message

import androidx.compose.runtime.MutableState

suspend fun ResetLoadingEffect(isLoading: MutableState<Boolean>) {
    isLoading.value = false
}
