/*
 * Runs one remote-mediator load step for a user's tasks. The load type picks the starting key,
 * then the code fetches a batch from the repository and marks each task with the user ID and
 * whether its ID is among the store's liked IDs. Refresh results go through saveTasks and append
 * results through insertTasks, and any exception becomes an Error result.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package repositories

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import models.Task

class TaskPagingSource(
    val dataSource: TaskRepository,
   val userId: Long
) {

    suspend fun load(loadType: LoadType, state: PagingState<Long, Task>): RemoteMediator.MediatorResult {
        return try {
            // REFRESH starts with no key, PREPEND ends at once, and APPEND resumes from the value
            // the database gives for this user.
            val nextPageId = when (loadType) {
                LoadType.REFRESH -> null
                LoadType.PREPEND -> return RemoteMediator.MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> dataSource.database.getLastTasksOfUser(userId)
            }

            // 刷新时一次拉取三页数据
            val sizeMultiplier = if (loadType == LoadType.REFRESH) 3 else 1
            // With pageSize 20, a refresh asks for 60 tasks and an append asks for 20.
            val fetchSize = state.config.pageSize * sizeMultiplier
            val tasks = dataSource.listTasks(nextPageId, fetchSize)
            val is_liked_ids = dataSource.store.fetchLikedIds(tasks.map { it.id.toString() })
            for(task in tasks){
                task.userId = userId
                task.isLiked = is_liked_ids.contains(task.id.toString())
            }
            if (loadType == LoadType.REFRESH) {
                dataSource.database.saveTasks(userId, tasks)
            } else {
                dataSource.database.insertTasks(tasks)
            }

            // A short batch ends paging, such as 45 of 60. An exactly full batch does not, so one
            // more append request runs.
            RemoteMediator.MediatorResult.Success(endOfPaginationReached = tasks.size < fetchSize)
        } catch (e: Exception) {
            RemoteMediator.MediatorResult.Error(e)
        }
    }
}
