package compose.common

import androidx.compose.foundation.E
import androidx.compose.foundation.gestures.b0
import androidx.compose.foundation.gestures.s0
import androidx.compose.material3.q3
import androidx.compose.ui.platform.m0
import androidx.compose.ui.text.K

/**
 * ScrollableComposableLambda - Multi-purpose Function3 implementation.
 *
 * Compiled variants:
 * --------------------------------------------
 * **kind == 0** (invoke):
 *     `Modifier.composed` body that applies scroll semantics, scrollable
 *     gesture handling with an overscroll effect, and the custom
 *     scrolling layout for a [PagerScrollState].
 *
 * **any other kind** (invoke):
 *     Button content that renders the [String] payload as a `Text()`
 *     composable with a font size of 14.
 *
 * @property kind    Selects which lambda body this instance runs.
 * @property payload The scroll state (kind 0) or the button label.
 */
internal class ScrollableComposableLambda(
    private val kind: Int,
    private val payload: Any?
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Renders the lambda content according to the constructor-selected
     * variant.
     */
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        // kind 0 returns a Modifier; every other kind returns Unit after emitting text.
        return when (kind) {
            0 -> {
                val currentComposer = composer as androidx.compose.runtime.p
                // Each T(...) group start is closed by one of the two p(false) calls below; the
                // starts and ends must stay paired in this order.
                currentComposer.T(-350763456)
                val scrollState = payload as PagerScrollState
                val scrollSemantics = ScrollSemanticsElement(scrollState)
                val orientation = b0.Vertical
                currentComposer.T(-1123931588)
                val overscroll = s0.e(currentComposer)
                val pointerModifier = scrollSemantics.h(E.c).h(overscroll.a())
                currentComposer.k(m0.l)
                // The two true flags and the null arguments are passed to s0.g as they stand; the
                // interaction source comes from the state so others can observe its drags.
                val anchorModifier = s0.g(
                    pointerModifier,
                    scrollState, orientation, overscroll, true, true,
                    null,
                    scrollState.interactionSource,
                    null
                )
                currentComposer.p(false)
                // The layout element is appended last, after the gesture handling in the chain.
                val overscrollLayout = CustomScrollingLayoutElement(scrollState)
                val result = anchorModifier.h(overscrollLayout)
                currentComposer.p(false)
                result
            }
            else -> {
                val currentComposer = composer as androidx.compose.runtime.p
                val flags = (changed as Number).toInt()
                // When no input changed (bits 0x11 equal 16) and the composer allows skipping, the
                // text is not emitted again.
                if ((flags and 0x11) == 16 && currentComposer.z()) {
                    currentComposer.N()
                } else {
                    // Only the font size is set, at 14; the mask 16777213 marks every other style
                    // field as default.
                    val textStyle = K(0L, com.sankuai.meituan.skyeye.library.core.d.r(14), null, 0L, 0, 0L, 16777213)
                    q3.b(
                        payload as String, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle,
                        currentComposer, 0, 1572864, 65534
                    )
                }
                Unit
            }
        }
    }
}
