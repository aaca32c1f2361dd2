/*
 * Sends one Unit on the topic view model's removeChannel.
 */
package viewmodels

internal class SendCompleteCoroutine(
   private val viewModel: TopicViewModel
) {
   suspend operator fun invoke() {
        viewModel.removeChannel.send(Unit)
    }
}
