package viewmodels

import androidx.lifecycle.ViewModel
import repositories.GalleryRepository

/**
 * Holds a works grid's actions; toggling a work's status is its like toggle (the same click
 * event as the detail page's like), sent to the repository. The gallery's works grid names it so
 * (StaggeredGridContent) where its other grid (StaggeredGridContent2) names GalleryViewModel: that
 * one extends it.
 */
open class WorksViewModel(private val galleryRepository: GalleryRepository) : ViewModel() {
    /** Likes the work, or unlikes it when [status] (the state before the click) is true. */
    suspend fun toggleStatus(workId: String, status: Boolean): Result<String> =
        galleryRepository.updateLike(workId, status)
}
