/*
 * Waits two seconds, then clears the topic view model's message before running the given block.
 */
package viewmodels

import kotlinx.coroutines.delay

internal class DelayedActionCoroutine(
   private val viewModel: TopicViewModel,
   val block: suspend () -> Unit,
   completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
   override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        delay(2000L)
        viewModel.messageState.value = null
        // The block runs only after the delay and only after the message is already null.
        block()
    }
}
