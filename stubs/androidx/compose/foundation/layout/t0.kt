// Stand-in for Compose's size modifiers (SizeKt, short name t0), applied to the node's view as
// Android layout sizes (dp to pixels; fractions fill the parent).
package androidx.compose.foundation.layout

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.element
import androidx.compose.ui.q

object t0 {
    private fun params(view: View): ViewGroup.LayoutParams =
        view.layoutParams ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { view.layoutParams = it }

    /**
     * dp become pixels by truncation in this stub: 5 dp at density 1.5 gives 7 px, where Compose's
     * roundToPx gives 8.
     */
    internal fun px(view: View, dp: Float): Int = (dp * view.resources.displayMetrics.density).toInt()

    private fun size(modifier: q, width: Float?, height: Float?) = modifier.element { v ->
        val lp = params(v)
        if (width != null) lp.width = px(v, width)
        if (height != null) lp.height = px(v, height)
        v.layoutParams = lp
    }

    private fun fill(modifier: q, width: Boolean, height: Boolean) = modifier.element { v ->
        val lp = params(v)
        if (width) lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (height) lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        v.layoutParams = lp
    }

    /** height. */
    @JvmStatic fun f(modifier: q, height: Float): q = size(modifier, null, height)

    /** width. */
    @JvmStatic fun p(modifier: q, width: Float): q = size(modifier, width, null)

    /** size (square). */
    @JvmStatic fun l(modifier: q, size: Float): q = size(modifier, size, size)

    /** size (width, height). */
    @JvmStatic fun m(modifier: q, width: Float, height: Float): q = size(modifier, width, height)

    /** sizeIn-style: width and height, the rest defaulted by mask. */
    @JvmStatic fun o(modifier: q, width: Float, height: Float, max: Float, mask: Int): q = size(modifier, width, height)

    /** wrapContentHeight: a view wraps its content already. */
    @JvmStatic fun r(modifier: q): q = modifier

    /** wrapContentWidth: a view wraps its content already. */
    @JvmStatic fun t(modifier: q): q = modifier

    /** heightIn(min, max, mask): the stand-in measures nothing, so the modifier as given. */
    @JvmStatic fun h(modifier: q, min: Float, max: Float, mask: Int): q = modifier

    /** fillMaxWidth. */
    @JvmStatic fun e(modifier: q, fraction: Float): q = fill(modifier, true, false)

    /** fillMaxHeight. */
    @JvmStatic fun c(modifier: q, fraction: Float): q = fill(modifier, false, true)

    /** fillMaxSize. */
    @JvmStatic fun d(modifier: q, fraction: Float): q = fill(modifier, true, true)

    /** wrapContentHeight(align, unbounded): views wrap their content's height already. */
    @JvmStatic fun s(modifier: q, align: Any?, mask: Int): q = modifier

    @JvmStatic fun f(modifier: q, height: Int): q = f(modifier, height.toFloat())
    @JvmStatic fun p(modifier: q, width: Int): q = p(modifier, width.toFloat())
    @JvmStatic fun l(modifier: q, size: Int): q = l(modifier, size.toFloat())
}
