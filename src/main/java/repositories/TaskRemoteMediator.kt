package repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import models.Task

/** Fills the user's cached tasks from the server page by page, through TaskPagingSource's load. */
@OptIn(ExperimentalPagingApi::class)
class TaskRemoteMediator(repository: TaskRepository, userId: Long) : RemoteMediator<Int, Task>() {
    /**
     * One paging source serves the mediator's whole life, and each load is handed to it.
     */
    private val source = TaskPagingSource(repository, userId)

    /**
     * The cast changes only the key type the compiler sees; the same state object goes through.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun load(loadType: LoadType, state: PagingState<Int, Task>): MediatorResult =
        source.load(loadType, state as PagingState<Long, Task>)
}
