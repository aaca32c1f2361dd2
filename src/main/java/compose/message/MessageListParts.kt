package compose.message

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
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
 * The message list: the first commit's list body, compose.ProfileScreenLambda case 2 (a failed load's
 * retry, the empty hint, or the notification hint when the view model finds notifications off, and
 * the paged list, whose follow is the view model's followUser); a system message clicked is handed
 * on, a social message's sender goes to onSearch. Then what the body leaves out and MessageScreen
 * hands here: the selected system message's title and text (its detail) and the header's action.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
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
    // Collected so the notification hint follows the permission state. The cast gives the state
    // type ProfileScreenLambda takes.
    val notificationsOff = viewModel.permissionState.collectAsState() as androidx.compose.runtime.Z<*>
    compose.ProfileScreenLambda(
        dataState, viewModel, { onNavigateBack() }, contentPadding, dataSource, { onRefresh() },
        { message: Any? -> onItemClick(message as SystemMessage) }, { query: Any? -> onSearch(query as String) }, notificationsOff,
    ).g(androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.currentComposer(), 0)
    // With no selection, both text entries are null.
    PlainScreens.part("messages", listOf(selectedItem?.title, selectedItem?.bigText), "onNavigateBack" to onNavigateBack)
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
    // An item of another kind shows its toString, and a null item shows null text.
    val item = itemProvider.getItem(index)
    val text = when (item) {
        is SocialMessageItem -> item.message.smallText
        is SystemMessageItem -> item.message.title
        else -> item?.toString()
    }
    // Actions are keyed by name. Notification and navigator get the index; loadMessageEffect gets
    // the item itself, which may be null.
    PlainScreens.part(
        "messageRow", listOf(text), "onNotificationClick" to { onNotificationClick(index) },
        "navigator" to { navigator(index) }, "loadMessageEffect" to { loadMessageEffect(item) },
    )
}

/** The list's failed footer: retry the append. */
fun LoadErrorItem(itemProvider: ItemProvider) = PlainScreens.retry { itemProvider.retry() }
