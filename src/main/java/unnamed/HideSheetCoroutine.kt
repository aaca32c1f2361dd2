package unnamed

import androidx.compose.material3.r2
import kotlinx.coroutines.CoroutineScope

/**
 * Takes the message the host shows now away (SwitchedFunction0 case 2, launched on the topic
 * page's scope), which its caller names and no file holds, written from that call.
 */
class HideSheetCoroutine(
    private val hostState: r2,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns once dismiss returns; nothing else runs in the block.
        hostState.dismiss()
    }
}
