/*
 * Uploads the file at a path through the view model's uploader, labelled as video or image by the
 * workflow configuration, and returns the uploader's string result or null.
 */
package viewmodels

import kotlinx.io.readByteArray
import models.WorkflowConfiguration
import com.sankuai.alvevex.ApplicationHolder

class MediaUploader(
    private val viewModel: UploadViewModel,
    private val workflow: WorkflowConfiguration,
    private val applicationHolder: ApplicationHolder,
    private val filePath: String
) {
    suspend fun upload(): String? {
        val uploader = viewModel.uploader
        return uploader.uploadImage(
            data = { (UriStreamOpener(applicationHolder, filePath, 0).invoke() as kotlinx.io.Source).readByteArray() },
            contentType = if (workflow.isVideo()) io.ktor.http.ContentType.Video.Any else io.ktor.http.ContentType.Image.Any,
            fileName = "mediaFile"
        )
    }
}
