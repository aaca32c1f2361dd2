package unnamed

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A callback that CreationPanelContent names and no file holds, written from its call (the creation
 * buttons' result callback): kind 1 shows the message it is handed in the form's snackbar, on the
 * form's scope.
 */
class SnackbarAction(private val scope: CoroutineScope, private val hostState: SnackbarHostState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        // A null message shows nothing; any other is shown by its toString, launched because
        // showSnackbar suspends.
        if (message != null) scope.launch { hostState.showSnackbar(message.toString()) }
    }
}
