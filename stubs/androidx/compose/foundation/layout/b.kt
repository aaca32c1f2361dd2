// Stand-in for Compose's padding functions and Spacer (PaddingKt/SpacerKt, short name b), applied
// to the node's view as Android padding.
package androidx.compose.foundation.layout

import android.view.View
import androidx.compose.runtime.p
import androidx.compose.ui.element
import androidx.compose.ui.q

object b {
    /**
     * Padding is set on the view itself, so it lies inside the view's size and background; in
     * Compose, padding placed before a size or background modifier lies outside them.
     */
    private fun pad(modifier: q, start: Float, top: Float, end: Float, bottom: Float) = modifier.element { v: View ->
        v.setPadding(
            v.paddingLeft + t0.px(v, start), v.paddingTop + t0.px(v, top),
            v.paddingRight + t0.px(v, end), v.paddingBottom + t0.px(v, bottom)
        )
    }

    /** PaddingValues(start, top, end, bottom) in dp, the ones the mask leaves out 0. */
    @JvmStatic fun d(start: Float, top: Float, end: Float, bottom: Float, mask: Int): k0 = k0(start, top, end, bottom)

    /** Modifier.offset(x, y) in dp, the ones the mask leaves out 0: the view moves by them. */
    @JvmStatic fun q(modifier: q, x: Float, y: Float, mask: Int): q = modifier.element { v: View ->
        v.translationX = t0.px(v, if (mask and 1 != 0) 0f else x).toFloat()
        v.translationY = t0.px(v, if (mask and 2 != 0) 0f else y).toFloat()
    }

    /** Modifier.offset(x, y) in dp. */
    @JvmStatic fun p(modifier: q, x: Float, y: Float): q = q(modifier, x, y, 0)
    @JvmStatic fun p(modifier: q, x: Int, y: Int): q = p(modifier, x.toFloat(), y.toFloat())

    /** Spacer(modifier). */
    @JvmStatic fun e(composer: p, modifier: q) {
        composer.emit({ View(it) }, { v -> modifier.applyTo(v) }, null)
    }

    /** padding(start, top, end, bottom) with defaults by mask. */
    /** Modifier.offset(block): the view moves by the IntOffset (ui.unit.j) the block gives for its density. */
    @JvmStatic fun o(modifier: q, offset: Function1<*, *>): q = modifier.element { v: View ->
        @Suppress("UNCHECKED_CAST")
        val packed = ((offset as Function1<Any?, Any?>).invoke(androidx.compose.ui.unit.b(v.resources.displayMetrics.density)) as androidx.compose.ui.unit.j).a
        v.translationX = (packed shr 32).toInt().toFloat()
        v.translationY = packed.toInt().toFloat()
    }

    @JvmStatic fun w(modifier: q, start: Float, top: Float, end: Float, bottom: Float, mask: Int): q =
        pad(modifier, start, top, end, bottom)

    /** padding(horizontal, vertical) with defaults by mask. */
    @JvmStatic fun u(modifier: q, horizontal: Float, vertical: Float, mask: Int): q =
        pad(modifier, horizontal, vertical, horizontal, vertical)

    /** padding(horizontal, vertical). */
    @JvmStatic fun t(modifier: q, horizontal: Float, vertical: Float): q =
        pad(modifier, horizontal, vertical, horizontal, vertical)

    /** padding(all). */
    /** PaddingValues(horizontal, vertical). */
    @JvmStatic fun b(horizontal: Float, vertical: Float): k0 = k0(horizontal, vertical, horizontal, vertical)

    /** aspectRatio(modifier, ratio): the stand-in measures nothing, so the modifier as given. */
    @JvmStatic fun g(modifier: q, ratio: Float): q = modifier

    @JvmStatic fun s(modifier: q, all: Float): q = pad(modifier, all, all, all, all)

    @JvmStatic fun s(modifier: q, all: Int): q = s(modifier, all.toFloat())

    /** padding(paddingValues). */
    @JvmStatic fun r(modifier: q, values: j0): q =
        pad(modifier, values.start(), values.top(), values.end(), values.bottom())

    /** calculateStartPadding(values, layoutDirection). */
    @JvmStatic fun i(values: j0, direction: androidx.compose.ui.unit.k): Float =
        if (direction == androidx.compose.ui.unit.k.b) values.end() else values.start()

    /** calculateEndPadding(values, layoutDirection). */
    @JvmStatic fun h(values: j0, direction: androidx.compose.ui.unit.k): Float =
        if (direction == androidx.compose.ui.unit.k.b) values.start() else values.end()
}
