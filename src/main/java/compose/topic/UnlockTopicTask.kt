/*
 * Unlocks the current task through the history view model's repository and reports the HTTP result
 * in a snackbar.
 */
package compose.topic

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import java.net.HttpURLConnection
import models.Workflow
import viewmodels.HistoryViewModel

internal suspend fun UnlockTopicTask(
        repository: HistoryViewModel,
        snackbarHostState: SnackbarHostState,
        curTask: MutableState<Workflow?>
) {
    // curTask must be set before this call; a null value throws NullPointerException here.
    val task = curTask.value!!
    val httpCode = repository.repository.unlock(task.id)

    // 处理返回码
    val message = when (httpCode) {
        HttpURLConnection.HTTP_OK,
        HttpURLConnection.HTTP_CREATED -> "解锁成功"
        // 403 gets its own message; any other code, including other 2xx codes, gets the failure
        // text.
        HttpURLConnection.HTTP_FORBIDDEN -> "刷子不足，订阅提醒及分享可获得更多刷子"
        else -> "解锁失败"
    }

    // 显示Snackbar消息
    snackbarHostState.showSnackbar(message)
}
