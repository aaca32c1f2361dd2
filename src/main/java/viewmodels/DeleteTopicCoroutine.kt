/*
 * Switches to the auth repository's dispatcher and there runs the block that topicLookupBlock
 * builds from that repository and the context string, suspending until it finishes.
 */
package viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import repositories.topicLookupBlock

class DeleteTopicCoroutine(
    private val viewModel: PermissionViewModel,
    private val context: String
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        withContext(viewModel.authRepository.dispatcher, topicLookupBlock(viewModel.authRepository, context))
    }
}
