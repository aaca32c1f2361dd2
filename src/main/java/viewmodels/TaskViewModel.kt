/*
 * View model that forwards calls to GalleryRepository: it signals the loading entry for a gallery
 * tab and passes like updates through.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import compose.gallery.GalleryTab
import repositories.GalleryRepository

open class TaskViewModel(
    val repository: GalleryRepository
) : ViewModel() {


    suspend fun emitFlowFor(key: GalleryTab?) {
        if (key != null) {
            // A null key or a tab with no entry is a no-op.
            val entry = this@TaskViewModel.repository.loadingByCategory.get(key)
            if (entry != null) {
                entry.emit(Unit)
            }
        }
    }

    suspend fun load(id: String?, includeComments: Boolean): Result<Any?> {
        // A null id is replaced with an empty string, and the repository's Result is returned
        // unchanged.
        return repository.updateLike(id ?: "", includeComments)
    }
}
