package compose.message

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.network.DiContext
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import repositories.SystemMessage
import viewmodels.PagedListViewModel

/**
 * A system message's page (the SystemMessageDetail route, serviceloader.a.d), which the first
 * commit calls and holds no body of: the message's detail loaded as the message tab loads it
 * (LoadMessageEffect), marked read (DiContext.loadMore), its title and text, and back.
 */
fun MessageDetailPage(id: String, onBack: Function0<*>) {
    val messages = koinViewModel<PagedListViewModel>()
    val source = remember { GlobalContext.get().get<DiContext>() }
    // Keyed on id: a new id clears the loaded message and raises loading again.
    val loaded = remember(id) { mutableStateOf<SystemMessage?>(null) }
    val loading = remember(id) { mutableStateOf(true) }
    // The message is marked read only after its load returns. If the id changes first, the effect
    // is cancelled and the mark skipped.
    LaunchedEffect(id) {
        LoadMessageEffect(messages, id, loaded, loading)
        source.loadMore(id)
    }
    Column {
        Button(onClick = { onBack.invoke() }) { Text("返回") }
        // Until the message loads, only back shows. A missing title or text shows empty.
        loaded.value?.let { message ->
            Text(message.title ?: "")
            Text(message.bigText ?: message.smallText ?: "")
        }
    }
}
