/*
 * Prints a debug line, then emits Unit on the view model's selectedTopicIds.
 */
package compose.topic

import viewmodels.GalleryTopicViewModel

/**
 * 设置刷新状态辅助函数
 */
suspend fun SetRefreshingCoroutine(viewModel: GalleryTopicViewModel) {
    println("Robin: isPullRefreshing = true")
    viewModel.selectedTopicIds.emit(Unit)
}
