// Compose's onGloballyPositioned under its long name, with LayoutCoordinates: the block is told
// the view's size each time the view is laid out.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

typealias LayoutCoordinates = x

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier = element { v ->
    v.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        val packed = (view.width.toLong() shl 32) or (view.height.toLong() and 0xFFFFFFFFL)
        onGloballyPositioned(object : x {
            override fun q(): Long = packed
        })
    }
}
