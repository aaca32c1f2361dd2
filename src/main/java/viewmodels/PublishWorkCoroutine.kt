/*
 * Binds the listed works to the topic. Success shows a message and then signals removeChannel,
 * while failure shows a toast instead.
 */
package viewmodels

internal class PublishWorkCoroutine(
   private val viewModel: TopicViewModel,
   private val workList: ArrayList<String>
) {
   suspend operator fun invoke() {
        val result = viewModel.repository.bindTaskToTopic(viewModel.topicId, workList)
        if (result) {
            viewModel.showMessage("提交成功，作品审核通过后，即可展示在话题中") {
                viewModel.removeChannel.send(Unit)
            }
        } else {
            TopicViewModel.showToast(viewModel, "发布失败")
        }
        // The flag is cleared after either outcome, as long as the bind call did not throw.
        viewModel.submittingState.value = false
    }
}
