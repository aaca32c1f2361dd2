// Stand-in for Compose's FlowRow (short name P) and its scope (X): the items in one horizontal
// row (the stand-in does not wrap them onto further rows).
package androidx.compose.foundation.layout

import androidx.compose.runtime.p

interface X {
    companion object : X
}

object P {
    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines, overflow, content). */
    @JvmStatic fun a(modifier: androidx.compose.ui.q, horizontal: Any?, vertical: Any?, maxItems: Int, maxLines: Int, overflow: Any?,
                     content: androidx.compose.runtime.internal.a, composer: p, changed: Int) =
        Row(modifier) { content.g(X, composer, 0) }
}

/** Compose's ColumnScope under its short name (B). */
typealias B = ColumnScope
