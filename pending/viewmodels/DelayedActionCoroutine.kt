package viewmodels

import kotlinx.coroutines.delay

internal class DelayedActionCoroutine(
   private val viewModel: TopicViewModel,
   val block: suspend () -> Unit
) {
   suspend operator fun invoke() {
        // The toast is hidden after two seconds; block runs only after that.
        delay(2000L)
        viewModel.toastState.value = null
        block()
    }
}
