package compose.message

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.network.DiContext
import io.ktor.http.cio.a
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import repositories.SystemMessage
import viewmodels.MessageUiState
import viewmodels.AuthorizedState
import viewmodels.PagedListViewModel
import viewmodels.PermissionViewModel

/**
 * The message tab (collector.utils.j.e, which the first commit calls and holds no body of; the
 * destination's content passes no view model and no source, compose.creation.ModalComposable
 * restarts it with both): MessageScreen, its arguments built from what the tab is handed. The view
 * model (Koin's when none is handed) gives the login state, followed as it changes; logged in, the
 * list is the message centre's pages (PagedListViewModel, which nothing else shows; the view
 * model's own logged-in state carries an empty page flow). The message source is Koin's DiContext
 * when none is handed; refreshing raises the loading flag, as a pull does, and MessageScreen
 * reloads the pages and the source's unread count; a system message
 * clicked becomes the selection, its detail loaded (LoadMessageEffect) and the messages up to it
 * marked read; the header's action opens the system messages (the tab's post action), a user's
 * id goes to the navigate callback.
 */
@Suppress("UNCHECKED_CAST")
fun MessageTab(
    viewModel: PermissionViewModel?, diContext: DiContext?, padding: PaddingValues, onPostAction: Function0<*>,
    onNavigate: Function1<*, *>?,
) {
    // Koin's view model and Koin's DiContext are used only when the caller hands none.
    val model = viewModel ?: koinViewModel<PermissionViewModel>()
    val source = diContext ?: remember { GlobalContext.get().get<DiContext>() }
    val messages = koinViewModel<PagedListViewModel>()
    // An AuthorizedState is swapped for one carrying the message centre's paging flow, since the
    // view model's own carries an empty flow. Other states pass through, and a non-MessageUiState
    // fails the cast.
    val listed = { state: Any? -> if (state is AuthorizedState) AuthorizedState(messages.pagingFlow) else state as MessageUiState }
    // Seeded with the current value, so the first frame has a state before collection starts.
    val uiState: MutableState<MessageUiState> = remember { mutableStateOf(listed(model.stateFlow.value)) }
    // Collection restarts if a different view model is handed.
    LaunchedEffect(model) { model.stateFlow.collect { uiState.value = listed(it) } }
    val scope = rememberCoroutineScope()
    val tabScope = remember { a.of(scope.coroutineContext) }
    val isLoading = remember { mutableStateOf(false) }
    val selected: MutableState<SystemMessage?> = remember { mutableStateOf(null) }
    MessageScreen(
        uiState, padding, model, { onPostAction.invoke() }, tabScope, source, rememberPullToRefreshState(), isLoading,
        { isLoading.value = true }, { opened -> open(opened, messages, source, selected, isLoading, scope) }, { (onNavigate as Function1<Any?, Any?>?)?.invoke(it) },
        selected, padding,
    )
}

private fun open(message: SystemMessage, messages: PagedListViewModel, source: DiContext, selected: MutableState<SystemMessage?>,
                 isLoading: MutableState<Boolean>, scope: kotlinx.coroutines.CoroutineScope) {
    // A message without an id is ignored: it is neither selected nor loaded.
    val id = message.msgId ?: return
    // Selected before the load, so the selection shows at once.
    selected.value = message
    scope.launch {
        LoadMessageEffect(messages, id, selected, isLoading)
        // The source refreshes only after the message is marked read, so it sees the mark.
        source.loadMore(id)
        source.refresh()
    }
}
