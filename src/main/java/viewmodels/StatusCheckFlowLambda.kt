@file:Suppress("UNCHECKED_CAST")

package viewmodels

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow body the author page builds its follow state from (androidx.datastore.core.r runs it
 * with a collector): emits whether the logged-in user follows the author, that is whether the
 * relation type the repository answers is 1 (following) or 2 (following each other).
 */
internal class StatusCheckFlowLambda(
    private val viewModel: UserFollowViewModel,
    private val authorId: String,
    completion: Continuation<Any?>?,
) : Function2<Any?, Any?, Any?> by followCheck(viewModel, authorId)

private fun followCheck(viewModel: UserFollowViewModel, authorId: String): Function2<Any?, Any?, Any?> {
    val block: suspend (FlowCollector<Any?>) -> Unit = { collector ->
        val type = viewModel.userRepository.fetchRelationType(authorId)
        collector.emit(type == 1 || type == 2)
    }
    return block as Function2<Any?, Any?, Any?>
}
