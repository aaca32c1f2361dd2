// Stand-in for androidx.lifecycle.compose (lifecycle-runtime-compose, not served): LocalLifecycleOwner,
// the activity the composition shows in, and currentStateAsState, its lifecycle's state as State.
package androidx.lifecycle.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle

val LocalLifecycleOwner = ProvidableCompositionLocal(true) { currentComposer().context as androidx.lifecycle.v }

fun Lifecycle.currentStateAsState(): State<Lifecycle.State> =
    (this as? ComponentActivity.ActivityLifecycle)?.state ?: rememberUpdatedState(currentState)
