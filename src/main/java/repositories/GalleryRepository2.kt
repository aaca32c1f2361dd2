package repositories

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.coroutines.CoroutineScope

class GalleryRepository2(
    val client: HttpClient,
    val scope: CoroutineScope,
    val api: GalleryRepository,
) {
    /**
     * Relative path, so it resolves against the client's base URL. Paging values are sent as query
     * parameters, and the body is decoded as a list.
     */
    suspend fun fetchAuthorWorks(page: Int, pageSize: Int, authorId:String ) : List<GalleryWork>
        = client.get("gallery/listByAuthor") {
        parameter("authorId", authorId )
        parameter("page", page)
        parameter("pageSize", pageSize)
    }.body<List<GalleryWork>>()

    /**
     * Delegates to api.updateLike with the same id and like flag.
     */
    suspend fun fetchUserInfo(id: String, like: Boolean) = api.updateLike(id, like)
}
