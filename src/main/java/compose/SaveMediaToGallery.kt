/*
 * Copies a downloaded file into the shared MediaStore gallery as a video or an image. It inserts a
 * pending row, streams the file into it, then clears the pending flag; failures return false
 * instead of throwing.
 */
package compose

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import models.Task
import java.io.FileInputStream
import java.io.OutputStream

class SaveMediaToGallery(
    private val context: Context,
    private val task: Task,
    private val filePath: String
) {
    operator fun invoke(): Boolean {
        // Only the exact type "MP4" counts as video: id 42 with "MP4" gives "42.mp4", video/mp4,
        // under Movies, while any other type, even "mp4", gives "42.jpg", image/jpeg, under
        // Pictures.
        val fileName = "${task.id}${if (task.type == "MP4") ".mp4" else ".jpg"}"
        val mimeType = if (task.type == "MP4") "video/mp4" else "image/jpeg"
        println("saveMediaToGallery: $fileName, $mimeType, $filePath")
        var success = false
        try {
            val isVideo = mimeType.contains("video")
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES
                )
                // IS_PENDING = 1 keeps the new entry hidden from other apps until the copy is
                // complete.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }

            val collection =
                if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val uri = context.contentResolver.insert(collection, values)
            if (uri != null) {
                var inputStream: FileInputStream? = null
                var outputStream: OutputStream? = null
                try {
                    outputStream = context.contentResolver.openOutputStream(uri)
                    inputStream = FileInputStream(filePath)
                    // If openOutputStream returns null, the non-null assertion throws and lands in
                    // the catch below like any copy error.
                    inputStream.copyTo(outputStream!!)
                } catch (e: Exception) {
                    // Drop the half-written gallery entry
                    context.contentResolver.delete(uri, null, null)
                    return false
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }

                // Clearing first makes the update write only IS_PENDING = 0, which publishes the
                // finished entry.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
                success = true
            }
        } catch (e: Exception) {
            // Errors from insert or the final update end here and leave success false.
            e.printStackTrace()
        }
        return success
    }
}
