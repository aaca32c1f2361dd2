/*
 * Turns a message string into a launched coroutine. The constructor fixes the scope, the snackbar
 * state and a kind code, and each invoke call picks one routine by that code and hands it the
 * state and the string. Kinds 0 to 2 and any other value go through scope.launch, so invoke
 * returns without waiting for the routine.
 */
package unnamed

import androidx.compose.material3.r2
import compose.creation.showMessage
import compose.gallery.LoadTopicCoroutine
import compose.gallery.SnackbarMessageRoutine
import compose.topic.ShowMessageCoroutine
import kotlinx.coroutines.launch

class CoroutineLauncher(
    val scope: io.ktor.http.cio.a,
    val snackbarState: r2,
    val kind: Int
) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        when (kind) {
            0 -> {
                scope.launch {
                    SnackbarEffect(snackbarState, p1)
                }
            }
            1 -> {
                scope.launch {
                    snackbarState.showMessage(p1)
                }
            }
            2 -> {
                scope.launch {
                    SnackbarMessageRoutine(snackbarState, p1)
                }
            }
            3 -> {
                // Kind 3 does not use launch. It passes the scope and a LoadTopicCoroutine, built
                // with a null third argument, straight to E.x.
                kotlinx.coroutines.E.x(scope, null, null, LoadTopicCoroutine(snackbarState, p1, null), 3)
            }
            else -> {
                scope.launch {
                    ShowMessageCoroutine(snackbarState, p1)
                }
            }
        }
    }
}
