/*
 * Runs one unlock request for the workflow's id through the view model's repository. It maps the
 * returned status code to one of three fixed messages and shows that message in a snackbar with a
 * dismiss action.
 */
package compose.workflow

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import models.Workflow
import viewmodels.HistoryViewModel

class UnlockRequestTask(
    private val viewModel: HistoryViewModel,
    private val user: Workflow,
    private val snackbarState: SnackbarHostState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val code = viewModel.repository.unlock(user.id)
        // 200/201 mean success, 403 means not enough credits.
        val message = if (code != 200 && code != 201) {
            // Any other code, such as 500, gets the general failure message.
            if (code != 403) {
                "\u89e3\u9501\u5931\u8d25"
            } else {
                "\u5237\u5b50\u4e0d\u8db3\uff0c\u8ba2\u9605\u63d0\u9192\u53ca\u5206\u4eab\u53ef\u83b7\u5f97\u66f4\u591a\u5237\u5b50"
            }
        } else {
            "\u89e3\u9501\u6210\u529f"
        }
        // showSnackbar suspends until the snackbar is dismissed or times out, so the task stays
        // running until then.
        snackbarState.showSnackbar(message, withDismissAction = true)
    }
}
