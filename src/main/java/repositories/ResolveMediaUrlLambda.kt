/*
 * Builds a media URL from the work's video or poster and passes it to TaskRepository.downloadUrl
 * with a file name of id plus extension; a null source field yields null.
 */
package repositories

import app.network.MediaUrls

class ResolveMediaUrlLambda(
    private val source: GalleryWorkDetail,
    private val taskRepository: TaskRepository
) : suspend () -> String? {
    override suspend fun invoke(): String? {
        // Non-image types are resolved from the video, everything else from the poster.
        val type = (if (source.type.isNotImageExtension()) source.video else source.poster)
            ?.let {
                with(MediaUrls) { it.buildMediaUrl() }
            } ?: return null

        // Only "mp4", in any case, gets ".mp4"; every other type gets ".jpg".
        val extension = if (source.type?.uppercase() == "MP4") ".mp4" else ".jpg"

        return taskRepository.downloadUrl(type, source.id + extension)
    }
}
