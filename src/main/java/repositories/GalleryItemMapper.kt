package repositories

import models.WorkflowData
import models.WorkflowStore

internal class GalleryItemMapper(private val source: WorkflowData) : suspend (Any) -> Any {
    /**
     * Builds a new store from the source's workflows and banners; the incoming store is not read.
     */
    override suspend operator fun invoke(store: Any) = WorkflowStore(source.workflows, source.banners)
}
