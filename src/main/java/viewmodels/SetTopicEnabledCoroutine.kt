/*
 * Sends a like or unlike for the given id to the gallery repository; an isLike of true means like.
 */
package viewmodels

import kotlinx.coroutines.CoroutineScope

class SetTopicEnabledCoroutine(
    private val viewModel: GalleryViewModel,
    private val topicID: String,
    private val isLike: Boolean
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.galleryRepository.updateLike(topicID, isLike)
    }
}
