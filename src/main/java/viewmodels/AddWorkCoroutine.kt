/*
 * Looks up the SKU detail for the topic title. A found SKU is sent on addChannel. A missing one
 * shows a message, and when isNew is set it then signals removeChannel.
 */
package viewmodels

internal class AddWorkCoroutine(
   completion: Any?,
   private val viewModel: TopicViewModel,
   private val isNew: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
   override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val sku = viewModel.mediaRepository.fetchSkuDetail(viewModel.topicTitle!!)
        if (sku == null) {
            viewModel.showMessage("本话题暂时无法添加新作品") {
                if (isNew) {
                    viewModel.removeChannel.send(Unit)
                }
            }
        } else {
            viewModel.addChannel.send(sku)
        }
        // Reached on both branches, so the submitting flag is cleared once the lookup and send
        // return without throwing.
        viewModel.submittingState.value = false
    }
}
