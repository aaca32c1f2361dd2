package repositories

import models.WorkflowData
import models.WorkflowStore

internal class GalleryItemMapper(private val source: WorkflowData) {
    /**
     * Builds a new store from the source's galleries and tags; the incoming store is not read.
     */
    suspend operator fun invoke(store: WorkflowStore) = WorkflowStore(source.galleries, source.tags)
}
