/*
 * Content lambda for one tab that emits a node by hand and then its children in order: the tab
 * name in tabColor's current value at size 14, an element sized with 2, a bar sized 28 by 2.5 with
 * shape 1.5, and an element sized with 6. The measure policy, local map, key hash and modifier are
 * written into the composer before any child is emitted. The bar is filled with indicatorColor
 * only when isSelected is true, and with A.g otherwise.
 */
package compose.gallery

import androidx.compose.foundation.layout.t0
import androidx.compose.material3.q3
import androidx.compose.runtime.P0

/**
 * Tab label followed by a small rounded indicator, filled with [indicatorColor] when selected.
 */
class TabIndicatorContent(
    val tab: GalleryTab,
    val isSelected: Boolean,
    val indicatorColor: Long,
    val tabColor: P0<*>,
) : kotlin.jvm.functions.n {
    override fun n(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.p
        // The body is skipped only when the low two bits of changedArg equal 2 and z is true; then
        // only N is called. Example: changedArg 6 gives 6 and 3 = 2, so z decides, while
        // changedArg 1 always runs the body.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.z()) {
            composer.N()
        } else {
            val alignment = androidx.compose.ui.b.n
            val modifier = androidx.compose.ui.n.b
            val measurePolicy = androidx.compose.foundation.layout.y.a(androidx.compose.foundation.layout.k.c,
                alignment, composer, 48)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val columnModifier = androidx.compose.ui.a.c(composer, modifier)
            val nodeFactory = androidx.compose.ui.node.j.b
            composer.X()
            // composer.O chooses between the l(nodeFactory) path and the g0 path. The same flag
            // also forces the key hash write below.
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
            androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
            val setKeyHash = androidx.compose.ui.node.j.g
            if (composer.O || composer.I() != compositeKeyHash) {
                unnamed.ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            androidx.compose.runtime.d.W(composer, columnModifier, androidx.compose.ui.node.j.d)
            // tabColor must hold an A value, or the cast throws. Its a field is read on every run,
            // so a new value in tabColor shows up on the next run.
            q3.b(tab.name, null, (tabColor.getValue() as androidx.compose.ui.graphics.A).a,
                com.sankuai.meituan.skyeye.library.core.d.r(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                3072, 0, 131058)
            androidx.compose.foundation.layout.b.e(composer, t0.f(modifier, 2f))
            androidx.compose.foundation.layout.q.a(androidx.compose.foundation.p.f(androidx.compose.ui.draw.g.c(t0.f(t0.p(modifier,
                28f), 2.5f), androidx.compose.foundation.shape.f.a(1.5f)),
                if (isSelected) indicatorColor else androidx.compose.ui.graphics.A.g, androidx.compose.ui.graphics.K.a_3),
                composer, 0)
            androidx.compose.foundation.layout.b.e(composer, t0.f(modifier, 6f))
            composer.p(true)
        }
        return Unit
    }
}
