/*
 * Wraps a single follow call for userId on the holder's followRepository.
 */
package viewmodels

class FollowUserCoroutine(
    private val holder: GalleryStateHolder,
    private val userId: String
) {
    suspend fun invoke() {
        holder.followRepository.follow(userId)
    }
}
