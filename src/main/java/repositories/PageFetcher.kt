package repositories

import kotlinx.coroutines.CoroutineScope

/**
 * A fetcher of one page of messages, also in the form the paging source hands to withContext
 * (page and size given to its constructor, fetched when it runs).
 */
abstract class PageFetcher<T> : suspend (CoroutineScope) -> List<T> {
    /**
     * These are the scope form's defaults, page 1 and 20 items. They are used only when the
     * fetcher runs as a block.
     */
    protected var page = 1
    protected var size = 20

    abstract suspend operator fun invoke(page: Int, size: Int): List<T>

    /**
     * Runs the two-argument fetch with the stored page and size.
     */
    override suspend fun invoke(scope: CoroutineScope): List<T> = invoke(page, size)
}
