package repositories

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.flow.MutableStateFlow
import models.Task

class TopicTaskPagingSource(
    private val topicId: String,
    private val countFlow: MutableStateFlow<Int>,
    private val api: GalleryApiClient,
) : PagingSource<Long, Task>() {
    override fun getRefreshKey(state: PagingState<Long, Task>): Long? = null

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, Task> {
        try {
            val result = api.queryNoTopicTasks(
                topicId = topicId,
                before = params.key, // Use the key directly
                pageSize = params.loadSize
            )

            // Update the separate count flow when a total is reported
            if (result.total > 0) {
                countFlow.value = result.total
            }

            // Determine the next key from the first item ID
            // If the list is empty, we reached the end.
            val nextKey = if (result.list.isEmpty()) {
                null
            } else {
                result.list.firstOrNull()?.id
            }

            // Pages only append. prevKey is always null, and getRefreshKey returns null, so a
            // refresh restarts from the initial key.
            return LoadResult.Page(
                data = result.list,
                prevKey = null, // Only append
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Any exception becomes LoadResult.Error, letting Paging show the failure and offer a
            // retry instead of crashing.
            println("Error loading topic tasks: ${e.message}")
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }
}
