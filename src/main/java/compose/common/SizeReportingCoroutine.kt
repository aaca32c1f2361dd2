package compose.common

import androidx.compose.runtime.Z
import androidx.compose.ui.unit.b
import androidx.compose.ui.unit.e
import kotlinx.coroutines.CoroutineScope

/**
 * SizeReportingCoroutine - Reports the size held in [sizeState] and the
 * current page of [scrollState], converted to Dp, to [callback].
 *
 * @property density     The Density instance for pixel-to-dp conversion.
 * @property callback    The callback receiving (size, current page offset).
 * @property scrollState The scroll state whose current page is read.
 * @property sizeState   The State holding the size in Dp.
 */
internal class SizeReportingCoroutine(
    private val density: b,
    private val callback: (e, e) -> Unit,
    private val scrollState: PagerScrollState,
    private val sizeState: Z<*>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The page index is converted with density.N the same way as pixels, so the callback gets
        // it as a Dp value.
        val currentPage = scrollState.currentPage.i()
        val offsetDp = density.N(currentPage)
        // The state must hold an e, or the cast fails.
        val sizeDp = (sizeState.value as e).a
        callback(e(sizeDp), e(offsetDp))
    }

}
