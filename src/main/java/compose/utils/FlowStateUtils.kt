/*
 * Wraps a paging flow in an ItemProvider that is kept across recompositions until the flow
 * instance changes. Two effects keyed on that provider start together, one calling collect and one
 * calling refresh, and both restart when a new flow creates a new provider.
 */
package compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Refresh is Loading while prepend and append share one NotLoading instance whose end of
 * pagination flag is false.
 */
val defaultPagingConfig = LoadState.NotLoading(false).let { notLoading ->
    LoadStates(LoadState.Loading, notLoading, notLoading)
}

@Composable
fun <T : Any> Flow<PagingData<T>>.rememberFlowState(): ItemProvider {
    // This is always empty, so both effects take their first branch and run in the effect's own
    // coroutine.
    val context: CoroutineContext = EmptyCoroutineContext
    val listState = remember(this) { ItemProvider(this) }
    LaunchedEffect(listState) {
        if (context == EmptyCoroutineContext) {
            listState.collect()
        } else {
            withContext(context) { listState.collect() }
        }
    }
    // This is kept apart from the collect effect, so refresh runs without waiting for collect to
    // return.
    LaunchedEffect(listState) {
        if (context == EmptyCoroutineContext) {
            listState.refresh()
        } else {
            withContext(context) { listState.refresh() }
        }
    }
    return listState
}
