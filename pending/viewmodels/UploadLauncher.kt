package viewmodels

import kotlinx.coroutines.withContext
import models.WorkflowConfiguration
import com.sankuai.alvevex.ApplicationHolder

class UploadLauncher(
    private val viewModel: UploadViewModel,
    private val workflow: WorkflowConfiguration,
    private val applicationHolder: ApplicationHolder
) {
    suspend fun launch(filePath: String): UploadResponse {
        // The upload is moved onto the dispatcher given here so it never runs on the caller's
        // context.
        return withContext(unnamed.v0.a) {
            MediaUploader(viewModel, workflow, applicationHolder, filePath).upload()
        }
    }
}
