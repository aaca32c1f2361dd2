/*
 * Builds the message list inside a LazyListScope: one keyed entry for each item the provider
 * reports, then a footer chosen by the append load state. An append error adds a retry/error row,
 * an append in progress adds the spinner row, and anything else adds no footer.
 */
package compose.message

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import compose.utils.ItemProvider
import app.network.DiContext

class MessageListContent(
    private val messageViewModel: ItemProvider,
    private val loadedMessage: DiContext,
    private val onRefresh: () -> Unit,
    private val onNotificationClick: (Int) -> Unit,
    private val navigator: (Int) -> Unit,
    private val loadMessageEffect: (Any?) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val itemProvider = messageViewModel
        // The count is read once for each invoke, so the list reflects the provider's size at this
        // composition pass.
        val itemCount = itemProvider.itemCount
        @Suppress("UNCHECKED_CAST")
        val key = androidx.room.s(8) as (Int) -> Any

        lazyListScope.items(
            count = itemCount,
            key = key
        ) { index ->
            MessageItemContent(
                index,
                itemProvider,
                loadedMessage,
                onRefresh,
                onNotificationClick,
                navigator,
                loadMessageEffect
            )
        }

        // Only Error and Loading produce a footer; NotLoading leaves the list without a trailing
        // item.
        val appendState = itemProvider.loadState.append
        if (appendState is LoadState.Error) {
            lazyListScope.item {
                LoadErrorItem(itemProvider)
            }
        } else if (appendState is LoadState.Loading) {
            lazyListScope.item(content = FollowButtons.itemContent)
        }
    }
}
