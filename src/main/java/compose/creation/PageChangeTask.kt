package compose.creation

import androidx.compose.foundation.pager.I
import androidx.compose.foundation.pager.d
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import utils.StatisticsReporter

/**
 * Moves the pager to the tab the user clicked. [completion] is the lowered form's continuation
 * slot, which its launchers pass as null.
 */
class PageChangeTask(
    val tracker: StatisticsReporter,
    private val position: Int,
    private val pagerState: d,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope and tracker go unused; only pagerState and position are passed on.
        I.r(pagerState, position)
    }
}
