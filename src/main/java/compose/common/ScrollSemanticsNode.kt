package compose.common

import androidx.compose.ui.node.n0

/**
 * ScrollSemanticsNode - Modifier.Node that applies scroll-axis range
 * semantics (value, maxValue) to a composable node in the semantics tree.
 *
 * @property scrollState      The scroll state the semantics read from.
 * @property reverseScrolling Selects which scroll-axis range property is set.
 */
internal class ScrollSemanticsNode : androidx.compose.ui.p(), n0 {
    @JvmField var scrollState: PagerScrollState? = null
    var reverseScrolling: Boolean = false

    /**
     * Applies scroll semantics to the semantics configuration. Sets up the
     * scroll-axis range from the value and max-value getters.
     */
    override fun A0(config: androidx.compose.ui.semantics.j) {
        // Both range getters read this node through ValueGetter, so semantics pick up the current
        // scrollState values rather than a copy taken here.
        androidx.compose.ui.semantics.r.f(config)
        val value = ValueGetter(this, 0)
        val maxValue = ValueGetter(this, 1)
        val scrollAxisRange = androidx.compose.ui.semantics.h(value, maxValue)
        // reverseScrolling decides which of the two axis-range keys is written; only one of them
        // is set per call.
        if (reverseScrolling) {
            androidx.compose.ui.semantics.p.p.a(config, scrollAxisRange)
        } else {
            androidx.compose.ui.semantics.p.o_2.a(config, scrollAxisRange)
        }
    }
}
