/*
 * Holds one gallery work as a serializable record in which only id is required and the rest may be
 * null. The defaulted trailing properties may be missing when decoding. The companion exposes the
 * generated child serializers by position so a hand-written serializer can reuse them.
 */
package repositories

import compose.gallery.GalleryTab
import kotlinx.serialization.Serializable

@Serializable
data class GalleryWorkDetail(
    val auditStatusString: String?,
    val authorId: String?,
    val id: String,
    val likeCount: Long?,
    val isTop: Boolean?,
    val poster: String?,
    val type: String?,
    val nickname: String?,
    val avatarUrl: String?,
    var isILiked: Boolean = false,
    val image: String? = null,
    val mark: String? = null,
    val skuId: String? = null,
    val video: String? = null,
    val tab: GalleryTab? = null
) {
    /**
     * Declared in the body rather than the constructor, so it always starts false and no
     * constructor argument can set it.
     */
    var isFlagged: Boolean = false

    companion object {
        /** The element serializers in descriptor order, as GalleryWorkDetailSerializer reads them (index 14: tab). */
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        val serializers: Array<kotlinx.serialization.KSerializer<*>>
            get() = (serializer() as kotlinx.serialization.internal.GeneratedSerializer<*>).childSerializers()
    }
}
