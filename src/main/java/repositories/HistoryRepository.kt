package repositories

import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope

/**
 * The repository KoinDefinitionDispatcher id 18 builds from the API client, the app's scope and
 * the gallery repository; nothing in the first commit calls a member of it.
 */
class HistoryRepository(val client: HttpClient, val scope: CoroutineScope, val galleryRepository: GalleryRepository)
