// Stand-in for Compose's layout modifiers and layouts under their long names (Modifier.padding,
// size, fillMax*, Box, Column, Row, Spacer, Arrangement, PaddingValues), shown as Android views
// through the same pieces as the short-named ones.
package androidx.compose.foundation.layout

import android.widget.LinearLayout
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.element
import androidx.compose.ui.unit.Dp

fun Modifier.padding(all: Dp): Modifier = b.s(this, all.value)
fun Modifier.padding(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): Modifier = b.t(this, horizontal.value, vertical.value)
fun Modifier.padding(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): Modifier =
    b.w(this, start.value, top.value, end.value, bottom.value, 0)
fun Modifier.padding(values: PaddingValues): Modifier = b.r(this, values)
/**
 * fraction is ignored in this stub, so any fraction fills the whole parent; Compose fills only
 * that fraction of the room.
 */
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = t0.d(this, fraction)
fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = t0.e(this, fraction)
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = t0.c(this, fraction)
fun Modifier.size(size: Dp): Modifier = t0.l(this, size.value)
fun Modifier.size(width: Dp, height: Dp): Modifier = t0.m(this, width.value, height.value)
fun Modifier.width(width: Dp): Modifier = t0.p(this, width.value)
fun Modifier.height(height: Dp): Modifier = t0.f(this, height.value)

/** Compose's PaddingValues under its long name. */
typealias PaddingValues = j0

fun PaddingValues(all: Dp): PaddingValues = PaddingValues(all, all, all, all)
fun PaddingValues(horizontal: Dp = Dp(0f), vertical: Dp = Dp(0f)): PaddingValues = PaddingValues(horizontal, vertical, horizontal, vertical)
fun PaddingValues(start: Dp = Dp(0f), top: Dp = Dp(0f), end: Dp = Dp(0f), bottom: Dp = Dp(0f)): PaddingValues = object : j0 {
    override fun start() = start.value
    override fun top() = top.value
    override fun end() = end.value
    override fun bottom() = bottom.value
}

/** Compose's Arrangement under its long name. */
object Arrangement {
    val Top = k.a
    val Start = k.a
    val Center = k.c
    val Bottom = k.e
    val End = k.e
    val SpaceBetween = k.f
    fun spacedBy(space: Dp): k = k.g(space.value)
}

interface BoxScope {
    fun Modifier.align(alignment: Alignment): Modifier = element { v ->
        val lp = v.layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(v.layoutParams ?: LinearLayout.LayoutParams(-2, -2))
        lp.gravity = alignment.gravity()
        v.layoutParams = lp
    }

    /** Modifier.align(alignment) under its short name. */
    fun a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)

    companion object : BoxScope
}

interface ColumnScope {
    /**
     * fill is ignored in this stub; in Compose, fill = false lets the child be smaller than its
     * share.
     */
    fun Modifier.weight(weight: Float, fill: Boolean = true): Modifier = weighted(this, weight, false)
    fun Modifier.align(alignment: Alignment): Modifier = BoxScope.run { align(alignment) }

    companion object : ColumnScope {
        /** Modifier.weight(weight) under the short name the lowered columns write (B.a). */
        @JvmStatic fun a(modifier: Modifier, weight: Float): Modifier = modifier.weight(weight)
    }
}

/** Compose's RowScope under its long name: the short-named r0, with weight and align. */
typealias RowScope = r0

fun r0.weight(modifier: Modifier, weight: Float): Modifier = weighted(modifier, weight, true)

private fun weighted(modifier: Modifier, weight: Float, horizontal: Boolean) = modifier.element { v ->
    val lp = v.layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(v.layoutParams ?: LinearLayout.LayoutParams(-2, -2))
    lp.weight = weight
    if (horizontal) lp.width = 0 else lp.height = 0
    v.layoutParams = lp
}

private fun layout(modifier: Modifier, horizontal: Boolean, gravity: Int, content: () -> Unit) {
    currentComposer().emit({ LinearLayout(it) }, { v ->
        v.orientation = if (horizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        v.gravity = gravity
        modifier.applyTo(v)
    }) { _, _ -> content() }
}

/**
 * Box becomes a vertical LinearLayout in this stub, so its children sit one below another;
 * Compose's Box draws them over each other.
 */
fun Box(modifier: Modifier = Modifier, contentAlignment: Alignment = Alignment.TopStart, propagateMinConstraints: Boolean = false,
        content: BoxScope.() -> Unit = {}) =
    layout(modifier, false, contentAlignment.gravity()) { BoxScope.content() }

/**
 * verticalArrangement is ignored in this stub, so children stack from the start with no spacing;
 * in Compose, Center, Bottom, SpaceBetween and spacedBy place or space them.
 */
fun Column(modifier: Modifier = Modifier, verticalArrangement: k = Arrangement.Top, horizontalAlignment: Alignment = Alignment.Start,
           content: ColumnScope.() -> Unit) =
    layout(modifier, false, horizontalAlignment.gravity()) { ColumnScope.content() }

fun Row(modifier: Modifier = Modifier, horizontalArrangement: k = Arrangement.Start, verticalAlignment: Alignment = Alignment.Top,
        content: RowScope.() -> Unit) =
    layout(modifier, true, verticalAlignment.gravity()) { r0.content() }

fun Spacer(modifier: Modifier) = b.e(currentComposer(), modifier)

/** offset(x, y): the view is moved by the distances (dp), its layout left as it is. */
fun Modifier.offset(x: Dp = Dp(0f), y: Dp = Dp(0f)): Modifier = element { v ->
    val density = v.resources.displayMetrics.density
    v.translationX = x.value * density
    v.translationY = y.value * density
}

/** aspectRatio(ratio): the view keeps the size its layout gives it here (the stand-in measures no ratios). */
fun Modifier.aspectRatio(ratio: Float): Modifier = this

/** statusBarsPadding(): the view stand-in has no window insets, so it pads nothing. */
fun Modifier.statusBarsPadding(): Modifier = this

/** The paddings of a PaddingValues by side, start and end following the layout direction. */
fun PaddingValues.calculateStartPadding(layoutDirection: Any?): Dp =
    Dp(if (layoutDirection == androidx.compose.ui.unit.k.b) end() else start())

fun PaddingValues.calculateEndPadding(layoutDirection: Any?): Dp =
    Dp(if (layoutDirection == androidx.compose.ui.unit.k.b) start() else end())
