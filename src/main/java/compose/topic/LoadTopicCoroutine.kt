package compose.topic

import androidx.compose.material3.r2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import repositories.GalleryWork
import utils.StatisticsReporter
import viewmodels.GalleryTopicViewModel

/**
 * 调用 ViewModel 切换话题状态，失败时显示提示，并上报埋点
 */
suspend fun LoadTopicCoroutine(
    viewModel: GalleryTopicViewModel,
    repository: GalleryWork,
    snackbarHostState: r2,
    analytics: StatisticsReporter
) {
    val taskId = repository.id
    // taskId is read once, so the toggle call and the event always refer to the same task.
    val result = viewModel.addGallery(taskId, repository.isILiked)
    result.exceptionOrNull()?.let {
        // A failure without a message still shows a generic retry prompt. The event below is sent
        // whether or not the toggle failed.
        val message = it.message ?: "操作失败，请重试"
        // r2.b 的 continuation 不在末位，需手动传入
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            r2.b(snackbarHostState, message, continuation, 10)
        }
    }
    // The reported status is the negation of isILiked as read from the repository, meaning the
    // state being requested.
    _COROUTINE.a.H(
        analytics,
        "b_gn06_n1glbz9n_mc",
        com.huawei.hms.adapter.a.p(
            "custom",
            mapOf(
                "status" to !repository.isILiked,
                "task_id" to taskId
            )
        ),
        "c_gn06_miaoshua_topicdetail"
    )
}
