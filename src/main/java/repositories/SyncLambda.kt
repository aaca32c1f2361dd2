/*
 * Wraps NetworkRepository.fetchOnlineActivities so callers can invoke an instance directly.
 */
package repositories

class SyncLambda(private val syncer: NetworkRepository) {
    suspend operator fun invoke() = syncer.fetchOnlineActivities()
}
