/*
 * Runs one of nine click handlers picked by mode. It reads target, callback and payload as untyped
 * slots whose roles change per branch, and casts each slot to what that branch needs. Modes 0 to 7
 * act through side effects and return Unit, while any other mode builds and returns a
 * TopicTaskPagingSource. A slot of the wrong type only surfaces as a ClassCastException when
 * invoke runs.
 */
package compose

import android.net.Uri
import androidx.compose.runtime.MutableState
import compose.gallery.ReloadTabRoutine
import compose.topic.SetRefreshingCoroutine
import kotlinx.coroutines.launch
import models.Task
import repositories.Authorized
import repositories.GalleryApiClient
import repositories.GalleryWorkDetail
import repositories.TopicTaskPagingSource
import repositories.UserRepository
import utils.StatisticsReporter
import viewmodels.GalleryTopicViewModel
import viewmodels.TabViewModel2
import viewmodels.TextInputState
import viewmodels.StatusViewModel

class ClickAction(
    val target: Any?,
    val callback: Any?,
    val payload: Any?,
    val mode: Int,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        val arg = callback
        val arg2 = payload
        val ar = target
        return when (mode) {
            // Target runs before the reporter call, which gets the event key and a params object
            // built from the task's status and id.
            0 -> {
                (ar as Function0<*>).invoke()
                val task = arg2 as Task
                val params = com.huawei.hms.adapter.a.p(
                    "custom", mapOf("status" to task.status, "task_id" to task.id)
                )
                _COROUTINE.a.I(arg as StatisticsReporter, "b_gn06_mytask_mc", params, 4)
                Unit
            }

            1 -> {
                val value = (ar as UserRepository).loginState.value
                val userInfo = (value as? Authorized)?.userInfo
                // Falls back to an empty token when the login state is not Authorized or has no
                // user info; e.g. payload "ios" while logged out yields "...platform=ios&token=".
                val token = userInfo?.token ?: ""
                val url =
                    "https://shop.example/coupon?platform=${arg2 as String}&token=$token"
                (arg as Function1<String, Unit>).invoke(url)
                Unit
            }

            2 -> {
                val state = arg2 as MutableState<Int>
                val viewModel = arg as StatusViewModel
                (ar as io.ktor.http.cio.a).launch { viewModel.pendingCountLoader(state) }
                Unit
            }

            3 -> {
                val permissionState = ar as com.google.accompanist.permissions.c
                val status = permissionState.c()
                // Payload is used only when the status equals e.a, and it must then be a non-null
                // Uri or the !! throws; any other status calls permissionState.a() and ignores
                // payload.
                if (status == com.google.accompanist.permissions.e.a) {
                    val uri = arg2 as Uri?
                    (arg as androidx.activity.compose.m).a(uri!!)
                } else {
                    permissionState.a()
                }
                Unit
            }

            4 -> {
                val viewModel = ar as TextInputState
                viewModel.setText(arg as String)
                (arg2 as MutableState<Boolean>).value = false
                Unit
            }

            5 -> {
                (ar as MutableState<Boolean>).value = false
                // The callback state's value must be a GalleryWorkDetail or null, otherwise the
                // cast throws after target's flag has already been cleared.
                val value = (arg as MutableState<*>).value as GalleryWorkDetail?
                (arg2 as MutableState<GalleryWorkDetail?>).value = value
                Unit
            }

            // Modes 6 and 7 set the callback flag synchronously before launching, so it is already
            // true when invoke returns.
            6 -> {
                (arg as MutableState<Boolean>).value = true
                val viewModel = arg2 as TabViewModel2
                (ar as io.ktor.http.cio.a).launch { ReloadTabRoutine(viewModel) }
                Unit
            }

            7 -> {
                (arg as MutableState<Boolean>).value = true
                val viewModel = arg2 as GalleryTopicViewModel
                (ar as io.ktor.http.cio.a).launch { SetRefreshingCoroutine(viewModel) }
                Unit
            }

            else -> {
                // Each call in this branch constructs a fresh paging source, with target as the
                // user id and callback as the filter flow.
                val repository = arg2 as GalleryApiClient
                val loader = repository
                val filter = arg as kotlinx.coroutines.flow.MutableStateFlow<Int>
                val userId = ar as String
                TopicTaskPagingSource(userId, filter, loader)
            }
        }
    }
}
