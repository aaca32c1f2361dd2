package repositories

import app.network.DataStoreHolder
import models.WorkflowData

class GalleryItemFlowCollector(private val flowProcessor: DataStoreHolder) {
    suspend operator fun invoke(item: WorkflowData) {
        // Replaces the stored data with this item's workflows and banners through GalleryItemMapper.
        flowProcessor.updateData(GalleryItemMapper(item))
    }
}
