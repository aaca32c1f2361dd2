/*
 * Fetches the workflow for the view model's gallery id through the user repository and emits it,
 * possibly null, as the flow's only value.
 */
package viewmodels

import kotlinx.coroutines.flow.FlowCollector
import models.Workflow

class GalleryFlowCollector(
    private val viewModel: GalleryViewModel
): suspend (FlowCollector<Workflow?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Workflow?>) {
        val workflowData = viewModel.userRepository.fetchSkuDetail(
            viewModel.galleryId
        )
        flowCollector.emit(workflowData)
    }
}
