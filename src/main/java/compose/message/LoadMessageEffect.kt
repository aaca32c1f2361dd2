/*
 * Fetches one broadcast's detail by id through the view model's repository into loadedMessage,
 * then clears isLoading once that call returns.
 */
package compose.message

import androidx.compose.runtime.MutableState
import repositories.SystemMessage
import viewmodels.PagedListViewModel

suspend fun LoadMessageEffect(
    messageViewModel: PagedListViewModel,
    messageId: String,
    loadedMessage: MutableState<SystemMessage?>,
    isLoading: MutableState<Boolean>
) {
    loadedMessage.value = messageViewModel.repository.getBroadcastDetail(messageId)
    isLoading.value = false
}
