package compose.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

/**
 * A layout's positioned callback (TopicScreen's box), which the first commit names and holds nowhere:
 * kind 5 keeps the laid-out height, in dp at the density, in the state once it is known.
 */
class LayoutCallback(private val density: androidx.compose.ui.unit.b, private val height: MutableState<Dp>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        // Only the low 32 bits of the packed value are used, read as the height in pixels.
        val pixels = ((coordinates as androidx.compose.ui.layout.x).q() and 0xFFFFFFFFL).toInt()
        // A zero height leaves the state unchanged. For example, 300 px at density 2 stores 150
        // dp.
        if (pixels > 0) height.value = Dp(pixels / density.density)
    }
}
