package viewmodels

internal class AddWorkCoroutine(
   private val viewModel: TopicViewModel,
   private val isNew: Boolean
) {
   suspend operator fun invoke() {
        val sku = viewModel.mediaRepository.fetchSkuDetail(viewModel.topicTitle)
        if (sku == null) {
            // A null detail means the topic cannot take new work; only a new post is completed
            // after the message.
            viewModel.showMessage("本话题暂时无法添加新作品") {
                if (isNew) {
                    viewModel.emitEvent(TopicViewModel.PostSendingUiEvent.CompleteSecondary)
                }
            }
        } else {
            viewModel.addChannel.send(sku)
        }
        // Cleared on both branches, so the adding flag never stays stuck after a lookup.
        viewModel.addingWorkState.value = false
    }
}
