/*
 * Composes a reward block made of a column that holds the text 恭喜你获得 and, below it, a row with the
 * brush icon, an "x" and number as text. The column and the row each go through the same node
 * setup sequence as the row case of ComposeContentRenderer. The two p(true) calls at the end close
 * them in reverse order of their X calls. number is shown through toString, so zero shows as 0 and
 * a negative value keeps its minus sign.
 */
package unnamed

import androidx.compose.material3.q3

import alvevex.composeapp.generated.resources.DrawableResources
import com.sankuai.meituan.skyeye.library.core.CoreUtils as TextSizes

/**
 * "恭喜你获得" header above a row with the brush icon, "x" and [number].
 */
class NumberBadge(val number: Int) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int): Unit {
        // Same skip rule as the renderer: with changed = 2 or 6 and composer.z() true, only
        // composer.N() runs and nothing is emitted.
        if ((changed and 3) == 2 && composer.z()) {
            composer.N()
        } else {
            val modifier = androidx.compose.ui.n.b
            val columnModifier = androidx.compose.foundation.layout.b.w(modifier, 0.0f, 12f, 0.0f, 0.0f, 13)
            val arrangement = androidx.compose.foundation.layout.k.e
            val columnPolicy = androidx.compose.foundation.layout.y.a(arrangement, androidx.compose.ui.b.n,
                composer, 54)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = androidx.compose.ui.a.c(composer, columnModifier)
            // nodeFactory and the j setters are read once and reused for the nested row, whose
            // setup repeats the column's steps with its own hash, locals and modifier.
            val nodeFactory = androidx.compose.ui.node.j.b
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.j.f
            androidx.compose.runtime.d.W(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.j.e
            androidx.compose.runtime.d.W(composer, columnLocals, setLocals)
            val setHash = androidx.compose.ui.node.j.g
            // The hash is applied when composer.O is set or composer.I() returns something other
            // than columnHash, so an unchanged hash skips it.
            if (composer.O || composer.I() != columnHash) {
                SharedUtils.applyCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = androidx.compose.ui.node.j.d
            androidx.compose.runtime.d.W(composer, columnMaterialized, setModifier)
            q3.b("恭喜你获得", null, androidx.compose.ui.graphics.K.e(4280361249L), 0L, null, 0L,
                null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066)
            // The same 8f goes to t0.f for the gap between header and row, and to t0.p for both
            // gaps inside the row.
            val spacing = 8f
            androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.f(modifier, spacing))
            val rowPolicy = androidx.compose.foundation.layout.o0.b(arrangement, androidx.compose.ui.b.k, composer, 54)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = androidx.compose.ui.a.c(composer, modifier)
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            androidx.compose.runtime.d.W(composer, rowPolicy, setMeasurePolicy)
            androidx.compose.runtime.d.W(composer, rowLocals, setLocals)
            if (composer.O || composer.I() != rowHash) {
                SharedUtils.applyCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            androidx.compose.runtime.d.W(composer, rowMaterialized, setModifier)
            androidx.compose.foundation.p.c(
                org.jetbrains.compose.resources.o.c(DrawableResources.brushIcon(), composer),
                "Brush Icon", androidx.compose.foundation.layout.t0.l(modifier, 40f), null, null, 0.0f, null,
                composer, 432, 120
            )
            androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.p(modifier, spacing))
            val crossSize = TextSizes.sp(30)
            q3.b("x", null, androidx.compose.ui.graphics.K.e(4280361249L), crossSize,
                androidx.compose.ui.text.font.n.g, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0,
                131026)
            androidx.compose.foundation.layout.b.e(composer, androidx.compose.foundation.layout.t0.p(modifier, spacing))
            val countText = number.toString()
            val countSize = TextSizes.sp(45)
            q3.b(countText, null, androidx.compose.ui.graphics.K.e(4280361249L), countSize,
                androidx.compose.ui.text.font.n.i, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0,
                131026)
            // The first p(true) follows the row's X call and the second the column's, which keeps
            // the row nested inside the column.
            composer.p(true)
            composer.p(true)
        }
        return Unit
    }
}
