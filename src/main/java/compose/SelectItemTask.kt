package compose

import compose.utils.PagingItems
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Selects the item at [position]: the paged list is asked for it, which loads pages up to it.
 * [completion] is the lowered form's continuation slot, which its launchers pass as null.
 */
class SelectItemTask(
    val result: List<*>,
    private val position: Int,
    private val pagingItems: PagingItems,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, and whatever the call returns is dropped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        pagingItems.b(position)
    }
}
