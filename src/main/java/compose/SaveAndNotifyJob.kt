/*
 * Downloads a task's media file, copies it into the device gallery on the given dispatcher, then
 * passes the outcome to notifySaveResult in the given scope.
 */
package compose

import android.content.Context
import androidx.compose.material3.r2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.Task
import repositories.TaskRepository
import kotlin.coroutines.CoroutineContext

class SaveAndNotifyJob(
    private val repository: TaskRepository,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineContext,
    private val context: Context,
    private val snackbarHostState: r2
) {
    suspend operator fun invoke(task: Task) {
        val filePath = repository.downloadFile(
            task.id,
            false,
            if (task.type == "MP4") ".mp4" else ".jpg"
        )
        // Stays false when the download yields no path, so that failure is still reported.
        var success = false
        if (filePath != null) {
            success = withContext(dispatcher) {
                SaveMediaToGallery(context, task, filePath)()
            }
        }
        // Launched rather than awaited, so invoke returns once the save finishes and does not wait
        // for the notification.
        scope.launch {
            notifySaveResult(
                snackbarHostState,
                success
            )
        }
    }
}
