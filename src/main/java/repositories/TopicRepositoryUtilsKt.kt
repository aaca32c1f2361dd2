/*
 * Repository helpers: an extension test that treats null, empty and listed types as images, a
 * mapping from GalleryWork to GalleryWorkDetail, and a classification of throwables into
 * ErrorKind.
 */
package repositories

import com.sankuai.meituan.kernel.net.tunnel.fromIndex
import io.ktor.client.plugins.ResponseException

val IMAGE_EXTENSIONS = listOf(
    "JPG",
    "JPEG",
    "PNG",
    "GIF",
    "WEBP",
    "BMP",
    "TIFF",
    "SVG"
)

/**
 * The comparison ignores case: "png" gives false, "mp4" gives true, and null or "" gives false.
 */
fun String?.isNotImageExtension(): Boolean {
    val type = this
    return !(type.isNullOrEmpty() || type.uppercase() in IMAGE_EXTENSIONS)
}

fun GalleryWork.toMediaSource(): GalleryWorkDetail {
    val isILiked = this.isILiked
    val tab = this.tabIndex.fromIndex()
    return GalleryWorkDetail(
        auditStatusString = this.auditStatusString,
        authorId = this.authorId,
        id = this.id,
        likeCount = this.likeCount,
        isTop = this.isTop,
        poster = this.poster,
        type = this.type,
        nickname = this.nickname,
        avatarUrl = this.avatarUrl,
        isILiked = isILiked,
        skuId = this.skuId,
        tab = tab
    ).apply {
        // isFlagged is set after construction, so every returned detail has it true.
        isFlagged = true
    }
}

/**
 * Only a ktor ResponseException with HTTP status 401 becomes UNAUTH; every other throwable,
 * including responses with other statuses, becomes ELSE.
 */
fun Throwable.toErrorKind(): ErrorKind {
    val e = this
    return when {
        e !is ResponseException -> ErrorKind.ELSE
        e.response.status.value == 401 -> ErrorKind.UNAUTH
        else -> ErrorKind.ELSE
    }
}
