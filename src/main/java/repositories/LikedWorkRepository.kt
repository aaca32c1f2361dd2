package repositories

import org.koin.core.context.GlobalContext

/**
 * The store of the works the logged-in user liked, which the Mine and list view models are given
 * (KoinDefinitions kinds 4 and 11); the gallery detail feed of liked works pages through it.
 */
class LikedWorkRepository {
    /** The gallery's API, from the app's Koin (this definition takes none). */
    private val gallery: GalleryRepository by lazy { GlobalContext.get().get() }

    /** One page of the works the user liked (the gallery list sorted by "liked"). */
    suspend fun fetchLikedPage(page: Int, pageSize: Int): List<GalleryWork> =
        gallery.fetchGalleryWorks(page, pageSize, FeedCategory.LikedWorks, null)
}
