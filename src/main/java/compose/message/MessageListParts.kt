package compose.message

import androidx.compose.foundation.layout.PaddingValues
import app.network.DiContext
import compose.utils.ItemProvider
import repositories.SocialMessageItem
import repositories.SystemMessage
import repositories.SystemMessageItem
import unnamed.PlainScreens
import viewmodels.PermissionViewModel

/*
 * The message lists' pieces that MessageScreen and MessageListContent call and the first commit
 * holds nowhere, written from those calls as plain views (as unnamed/PlainScreens does).
 */

/**
 * The message list: each loaded social message's text; a button per system message, named by its
 * title, whose click hands it on; the selected system message's title and text (its detail); then
 * the header's action and refresh.
 */
@Suppress("UNUSED_PARAMETER")
fun ContentWithMessages(
    dataState: ItemProvider,
    viewModel: PermissionViewModel,
    onNavigateBack: () -> Unit,
    contentPadding: PaddingValues,
    dataSource: DiContext,
    onRefresh: () -> Unit,
    onItemClick: (SystemMessage) -> Unit,
    onSearch: (String) -> Unit,
    selectedItem: SystemMessage?,
) {
    val items = dataState.itemSnapshotList
    val system = items.filterIsInstance<SystemMessageItem>().map { it.message }
    PlainScreens.part(
        "messages", items.filterIsInstance<SocialMessageItem>().map { it.message.smallText } + listOf(selectedItem?.title, selectedItem?.bigText),
        *system.map { (it.title ?: "") to { onItemClick(it) } }.toTypedArray(), "onNavigateBack" to onNavigateBack, "onRefresh" to onRefresh,
    )
}

/** A message row at index: its text, and a button per action, each given the index or the message. */
@Suppress("UNUSED_PARAMETER")
fun MessageItemContent(
    index: Int,
    itemProvider: ItemProvider,
    loadedMessage: DiContext,
    onRefresh: () -> Unit,
    onNotificationClick: (Int) -> Unit,
    navigator: (Int) -> Unit,
    loadMessageEffect: (Any?) -> Unit,
) {
    val item = itemProvider.getItem(index)
    val text = when (item) {
        is SocialMessageItem -> item.message.smallText
        is SystemMessageItem -> item.message.title
        else -> item?.toString()
    }
    PlainScreens.part(
        "messageRow", listOf(text), "onNotificationClick" to { onNotificationClick(index) },
        "navigator" to { navigator(index) }, "loadMessageEffect" to { loadMessageEffect(item) },
    )
}

/** The list's failed footer: retry the append. */
fun LoadErrorItem(itemProvider: ItemProvider) = PlainScreens.retry { itemProvider.retry() }
