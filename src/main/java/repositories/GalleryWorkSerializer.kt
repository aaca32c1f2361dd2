package repositories

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * 画廊作品 [GalleryWork] 的序列化器。
 */
object GalleryWorkSerializer : KSerializer<GalleryWork> by serializer()
