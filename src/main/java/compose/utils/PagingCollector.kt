package compose.utils

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds a paged list's latest load states, which the start-up hub's case 11 collects into it. */
class PagingCollector {
    /**
     * Null until the first load states arrive, so readers must treat null as not loaded yet.
     */
    val currentState = MutableStateFlow<CombinedLoadStates?>(null)
}
