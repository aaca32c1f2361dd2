/*
 * Wraps an HTTP client around the task workflow endpoints and keeps a local task store in step
 * with the server. Created tasks and fetched task details are stamped with the caller's userId and
 * saved to the database, while a delete removes the local row only after the server confirms it.
 * pagedTasks serves pages from the database's paging source, and a TaskRemoteMediator built on
 * this repository refills that source. Gallery saves run on the injected dispatcher. Several
 * methods turn exceptions into null, false or an empty list, but createTask, getPublishStatus and
 * listTasks let them propagate.
 */
package repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import models.Task
import models.UserInfo
import viewmodels.SimpleResponse
import viewmodels.UiError
import viewmodels.UiState
import viewmodels.UiSuccess
import unnamed.DeviceInfo

class TaskRepository(
    val httpClient: HttpClient,
    val scope: CoroutineDispatcher,
    val store: GalleryRepository,
    val uploader: DeviceInfo,
    val database: models.TaskRepository
) {
    suspend fun createTask(mediaId: Long, isPublic: Boolean, params: Map<String, Any>, userId: Long): Task {
        val task: Task = httpClient.post("workflow/task") {
            // sets the request's content type to JSON
            io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.O.o(this, ContentType.Application.Json)
            // Every param value is sent as its toString(), so mapOf("steps" to 30) goes out as
            // "steps" = "30", and mediaId is sent as a string too.
            setBody(CreateTaskRequest(mediaId.toString(), params.mapValues { it.value.toString() }, isPublic))
        }.body()
        // userId is set on the decoded task before saving, so the row matches the userId that
        // pagedTasks passes to database.pagingSource.
        task.userId = userId
        database.saveTask(task)
        return task
    }

    suspend fun deleteTask(taskId: Long): Boolean {
        return try {
            // The response body is decoded as a Boolean. A false reply or a thrown call keeps the
            // local copy and returns false.
            val success: Boolean = httpClient.delete("workflow/task/$taskId/delete").body()
            if (success) {
                database.deleteTask(taskId)
            }
            success
        } catch (e: Exception) {
            false
        }
    }

    suspend fun downloadUrl(url: String, fileName: String): String? {
        return try {
            // The save runs on the injected dispatcher. Any exception, including one thrown by the
            // store, becomes null.
            withContext(scope) {
                store.saveImage(fileName, url)
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun downloadFile(taskId: Long, requiresWatermark: Boolean, extension: String): String? {
        return try {
            // The watermark and extension choices are passed to the store unchanged, and a failure
            // is printed and reported as null.
            withContext(scope) {
                store.saveTaskResult(taskId, requiresWatermark, extension)
            }
        } catch (e: Exception) {
            println("Download exception: $e")
            null
        }
    }

    suspend fun getPublishStatus(taskId: Long): Int {
        val result: List<TaskPublishStatus> = httpClient.get("workflow/task/details") {
            // adds a query parameter
            com.sankuai.meituan.skyeye.library.core.d.y(this, "ids", taskId)
        }.body()
        // Only the first element is read, so an empty list or a missing haveGallery both give 0.
        return result.firstOrNull()?.haveGallery ?: 0
    }

    suspend fun getTaskResult(taskId: Long): String? {
        return try {
            // The query asks for the result without a redirect or a watermark and reads the body
            // as a plain String. Any failure gives null.
            httpClient.get("workflow/task/$taskId/result?redirect=false&withWatermark=false").body<String>()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun listTasks(cursor: Long?, pageSize: Int): List<Task> {
        return httpClient.get("workflow/task") {
            // With a null cursor no "before" parameter is sent, so listTasks(null, 20) requests
            // only pageSize=20.
            if (cursor != null) com.sankuai.meituan.skyeye.library.core.d.y(this, "before", cursor)
            com.sankuai.meituan.skyeye.library.core.d.y(this, "pageSize", pageSize)
        }.body()
    }

    @OptIn(ExperimentalPagingApi::class)
    fun pagedTasks(userId: Long): Pager<Int, Task> {
        // Pages hold 20 tasks with placeholders on. The factory lambda builds a fresh database
        // paging source each time Pager needs a new one.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = true),
            remoteMediator = TaskRemoteMediator(this, userId),
            pagingSourceFactory = { database.pagingSource(userId) }
        )
    }

    suspend fun attachTaskDetails(userId: Long, taskIds: List<Long>): List<Task> {
        return try {
            val response: List<Task> = httpClient.get("workflow/task/details") {
                // The ids are joined with commas, so listOf(3L, 7L) is sent as "3,7".
                com.sankuai.meituan.skyeye.library.core.d.y(this, "ids", taskIds.joinToString(","))
            }.body()
            response.forEach { it.userId = userId }
            database.saveTasks(response)
            response
        } catch (e: Exception) {
            // A network or decoding failure returns an empty list, and nothing from that call is
            // saved.
            emptyList()
        }
    }

    /** The signed-in user's own profile, as one UiSuccess (SimpleResponse with the UserInfo) or a UiError. */
    fun fetchUserInfo(context: Context): Flow<UiState> = flow {
        // The flow emits exactly one state. Success always reports code 200, and a failure without
        // a message gets the fixed fallback text.
        val state = try {
            UiSuccess(SimpleResponse(200, httpClient.get("user/userPublicInfo").body<UserInfo>()))
        } catch (e: Exception) {
            UiError(e.message ?: "加载失败")
        }
        emit(state)
    }

    suspend fun uploadImage(data: () -> ByteArray, contentType: ContentType, fileName: String): String? {
        return try {
            val uploadInfo: Map<String, String> = httpClient.get("image/get_upload_sign").body()
            // Without an upload url the method returns null before anything is sent.
            val uploadUrl = uploadInfo["url"] ?: return null
            // builds the multipart form parts from the upload signature
            val formData = com.xiaomi.mipush.sdk.t.p {
                // A missing signature field makes !! throw, and the catch below turns that into
                // null.
                append("key", uploadInfo["key"]!!)
                append("Cache-Control", uploadInfo["cacheControl"]!!)
                append("x-amz-storage-class", uploadInfo["storageClass"]!!)
                append("x-amz-date", uploadInfo["date"]!!)
                append("policy", uploadInfo["policy"]!!)
                append("bucket", uploadInfo["bucketName"]!!)
                append("content-type", uploadInfo["uploadContentType"]!!)
                append("timestamp", uploadInfo["timestamp"]!!)
                append("x-amz-signature", uploadInfo["signature"]!!)
                // data() is only invoked here, after the signature has been fetched.
                append("file", data(), Headers.build {
                    set(HttpHeaders.ContentType, contentType.toString())
                    set(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                })
            }
            // The upload response is not inspected. The method returns bucketName/key, so bucket
            // "b" and key "k" give "b/k".
            httpClient.submitFormWithBinaryData(uploadUrl, formData)
            "${uploadInfo["bucketName"]}/${uploadInfo["key"]}"
        } catch (e: Exception) {
            println("Upload Exception: $e")
            null
        }
    }
}
