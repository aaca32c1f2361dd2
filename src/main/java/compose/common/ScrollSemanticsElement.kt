package compose.common

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * ScrollSemanticsElement - The semantics element of a [PagerScrollState]: a [ScrollSemanticsNode]
 * over the state writes the scroll-axis range, which the view reports to accessibility as its
 * range (current position of the maximum) each time it is asked.
 */
internal class ScrollSemanticsElement(private val scrollState: PagerScrollState) : androidx.compose.ui.q {
    override fun elements(): List<(View) -> Unit> = listOf { view ->
        val node = ScrollSemanticsNode().also { it.scrollState = scrollState }
        // This delegate replaces any the view had. It builds the range again on each query, so it
        // follows the state.
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val config = androidx.compose.ui.semantics.j()
                node.A0(config)
                // When both keys are set, the first one wins. The value must be an h, or the cast
                // throws.
                val range = (config.values[androidx.compose.ui.semantics.p.o_2] ?: config.values[androidx.compose.ui.semantics.p.p])
                    as androidx.compose.ui.semantics.h
                info.isScrollable = true
                // The range runs from 0 to the maximum, with the current position inside it, all
                // as floats.
                info.rangeInfo = AccessibilityNodeInfo.RangeInfo.obtain(AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_FLOAT, 0f,
                    range.maxValue.invoke() as Float, range.value.invoke() as Float)
            }
        }
    }
}
