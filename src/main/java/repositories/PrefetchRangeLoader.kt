/*
 * Loads the social messages between two indices by running MailUserPageFetcher for the paging
 * source's repository.
 */
package repositories

import kotlinx.coroutines.withContext

internal class PrefetchRangeLoader(
    private val source: RepositoryPagingSource,
    private val startIndex: Int,
    private val endIndex: Int
) {
    suspend operator fun invoke(): List<SocialMessage> {
        val repo = source.repository
        // The fetcher runs as the withContext block on the repository dispatcher, suspending until
        // its list returns.
        return withContext(repo.dispatcher, MailUserPageFetcher(repo, startIndex, endIndex, null))
    }
}
