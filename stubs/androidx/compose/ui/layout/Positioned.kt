// Compose's onGloballyPositioned under its long name, with LayoutCoordinates and IntSize: the
// block is told the view's size each time the view is laid out.
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.element

/** A size in pixels. */
data class IntSize(val width: Int, val height: Int)

typealias LayoutCoordinates = x

/** The size of a layout's coordinates. */
val x.size: IntSize get() = q().let { IntSize((it shr 32).toInt(), (it and 0xFFFFFFFFL).toInt()) }

fun Modifier.onGloballyPositioned(onGloballyPositioned: (LayoutCoordinates) -> Unit): Modifier = element { v ->
    v.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
        val packed = (view.width.toLong() shl 32) or (view.height.toLong() and 0xFFFFFFFFL)
        onGloballyPositioned(object : x {
            override fun q(): Long = packed
        })
    }
}
