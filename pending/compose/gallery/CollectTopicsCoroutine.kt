/*
 * Coroutine body that obtains a topics flow through r from a TopicsFlowBlock over the repository,
 * then collects that flow with a TopicsCollector bound to listState. It runs as a resumable state
 * machine: label 0 starts the work, label 1 resumes once the flow has arrived and then starts
 * collection, and label 2 resumes after collection has ended. Any other label throws
 * IllegalStateException. n builds a fresh instance through p before running v, so each launch has
 * its own label.
 */
package compose.gallery

import repositories.TopicRepository
import repositories.TopicRepositoryImpl
import repositories.TopicsFlowBlock

/**
 * Collects the repository's topics into [listState].
 */
class CollectTopicsCoroutine(
    val topicRepository: TopicRepository,
    val listState: androidx.compose.runtime.Z,
    completion: kotlin.coroutines.c?,
) : kotlin.coroutines.jvm.internal.i(2, completion), kotlin.jvm.functions.n {
    var label: Int = 0

    override fun n(scope: Any?, continuation: Any?): Any? {
        return (p(scope as kotlinx.coroutines.C, continuation as kotlin.coroutines.c) as CollectTopicsCoroutine)
            .v(Unit)
    }

    override fun p(value: Any?, completion: kotlin.coroutines.c): kotlin.coroutines.c {
        return CollectTopicsCoroutine(topicRepository, listState, completion)
    }

    override fun v(result: Any?): Any? {
        val suspended = kotlin.coroutines.intrinsics.a.COROUTINE_SUSPENDED
        var value = result
        val state = label
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                com.meituan.privacy.a.G(value)
                return Unit
            }
            com.meituan.privacy.a.G(value)
        } else {
            com.meituan.privacy.a.G(value)
            // label is set before the call that may suspend. A resume then enters the label 1
            // branch and falls through to collection, with the resumed value used as the flow.
            label = 1
            // The cast requires the TopicRepositoryImpl implementation; any other TopicRepository
            // throws ClassCastException here.
            val repository = topicRepository as TopicRepositoryImpl
            val block = TopicsFlowBlock(repository, null)
            value = androidx.datastore.core.r(block)
            if (value === suspended) {
                return suspended
            }
        }
        val topics = value as kotlinx.coroutines.flow.Flow
        val collector = TopicsCollector(0, listState)
        // label moves to 2 before collecting, so a suspended collection resumes into the label 2
        // branch and returns Unit without collecting again.
        label = 2
        if (topics.b(collector, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
