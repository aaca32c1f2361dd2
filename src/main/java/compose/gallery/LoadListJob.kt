/*
 * Loads the complaint reasons into listState for a logged-in user. If loginState does not hold
 * Authorized, it launches the "please log in first" prompt and returns without touching any state.
 * On success it clears loadingState and sets loadedState. On failure it only clears loadingState
 * and reports the error. The two-argument invoke starts the suspend body on the given continuation
 * and returns either its result or the suspended marker.
 */
package compose.gallery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import repositories.Authorized
import repositories.GalleryComplainItem
import repositories.UserRepository
import viewmodels.TaskViewModel

internal class LoadListJob(
    private val stateHolder: UserRepository,
    private val scope: CoroutineScope,
    private val viewModel: TaskViewModel,
    private val onError: (String) -> Unit,
    private val listState: MutableState<List<GalleryComplainItem>?>,
    private val loadingState: MutableState<Boolean>,
    private val loadedState: MutableState<Boolean>
) : (Any?, Any?) -> Any? {
    /** As a launched block (scope, continuation), the way compose.gallery.LaunchTask hands it to E.x. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)

    suspend operator fun invoke() {
        // Only the login value at call time is checked; later changes are not observed.
        val authorized = stateHolder.loginState.value is Authorized
        if (!authorized) {
            scope.launch { onError("请先登录") }
            return
        }
        try {
            // The complaint reasons for the report sheet (its caller is the work sheet's report action).
            listState.value = viewModel.repository.fetchComplainReasons()
            // The list is stored before the flags change.
            loadingState.value = false
            loadedState.value = true
        } catch (t: Exception) {
            // On failure loadedState is left as it was, so an earlier true stays true.
            loadingState.value = false
            onError(t.message ?: "操作失败，请重试")
        }
    }
}
