/*
 * Runs a MediaUploader for the given path inside withContext on unnamed.ioDispatcher and returns
 * the uploader's string, or null, unchanged as the launch result.
 */
package viewmodels

import kotlinx.coroutines.withContext
import models.WorkflowConfiguration
import com.sankuai.alvevex.ApplicationHolder

class UploadLauncher(
    private val viewModel: UploadViewModel,
    private val workflow: WorkflowConfiguration,
    private val applicationHolder: ApplicationHolder
) : InputValidator {
    override suspend fun launch(filePath: String): String? {
        return withContext(unnamed.ioDispatcher) {
            MediaUploader(viewModel, workflow, applicationHolder, filePath).upload()
        }
    }
}
