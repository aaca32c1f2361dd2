/*
 * Shares a task's downloaded file through the system chooser. It turns the local path into a
 * content URI using the FileProvider authority built from the package name plus ".provider", then
 * launches a send intent. When there is no path, it shows a failure snackbar instead.
 */
package compose

import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import androidx.core.content.FileProvider
import java.io.File
import repositories.TaskForShare

suspend fun ShareFileAction(
    context: Context,
    shareLauncher: androidx.activity.compose.m,
    snackbarHostState: SnackbarHostState,
    task: TaskForShare
) {
    val targetPath = task.downloadedResource()
    if (targetPath != null) {
        val file = File(targetPath)
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            file
        )
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // Without this read grant, the receiving app could not open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // 根据类型设置 MIME Type
            type = if (task.type == "MP4") "video/mp4" else "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        val chooserIntent = Intent.createChooser(intent, "分享媒体")
        shareLauncher.a(chooserIntent)
    } else {
        snackbarHostState.showSnackbar("分享失败: 获取路径异常")
    }
}
