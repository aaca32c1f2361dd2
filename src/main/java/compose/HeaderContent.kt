/*
 * Renders a header as a function of a composer and a changed bitmask. An outer box, built from a
 * background painter when one is given, holds a padded column and, when showCloseButton is set, a
 * close icon placed through the outer box scope. The column emits up to three optional slots
 * (icon, leading, title), each under its own tint, and then a horizontally aligned box that always
 * hosts bodyContent. All three layout nodes are emitted with the same sequence: a
 * node-construction branch, then setters for policy, locals, key hash and modifier. The T and p
 * calls must stay paired in exactly this order.
 */
package compose

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.material3.q3
import androidx.compose.material3.t3
import androidx.compose.material3.u3
import com.meituan.android.downloadmanager.retrofit.IconVectors
import unnamed.CallbackLambda
import unnamed.ComposeHelpers

/**
 * Holds every input as a constructor value so the instance can be passed as a two-argument
 * function. The tint fields are Long values wrapped with A(...) where they are used, and
 * bodyContent is the only slot that cannot be null.
 */
class HeaderContent(
    val painter: androidx.compose.ui.graphics.painter.b?,
    val showCloseButton: Boolean,
    val onClose: () -> Unit,

    // 显式插槽
    val iconContent: androidx.compose.runtime.internal.a?,
    val leadingContent: androidx.compose.runtime.internal.a?,
    val titleContent: androidx.compose.runtime.internal.a?,

    val iconTint: Long,
    val leadingTint: Long,
    val titleTint: Long,
    val bodyTint: Long,

    // 核心：通用主体逻辑
    val bodyContent: androidx.compose.runtime.internal.a
) : Function2<androidx.compose.runtime.p, Int, Unit> {

    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // The body is skipped, with only composer.N() running, when the low two bits of changed
        // equal 2 and composer.z() is true; for example, changed = 6 (binary 110) gives 6 and 3 =
        // 2, so the outcome then depends on z().
        if ((changed and 3) == 2 && composer.z()) {
            composer.N()
        } else {
            val companion = androidx.compose.ui.n.b
            // 背景图作为底层
            val backgroundPainter = painter
            // With no painter the outer box uses the bare companion, so no background is applied;
            // otherwise the modifier is built by g.h from the painter with layout.p.f and flag 54.
            val boxModifier: androidx.compose.ui.q = if (backgroundPainter != null) {
                androidx.compose.ui.draw.g.h(companion, backgroundPainter, null, androidx.compose.ui.layout.p.f, 0.0F, null, 54)
            } else {
                companion
            }
            val topStart = androidx.compose.ui.b.a
            val boxPolicy = androidx.compose.foundation.layout.q.e(topStart, false)
            // The key hash and locals are captured before the node branch; the hash setter below
            // runs only when composer.O is true or composer.I() differs from this captured value.
            val boxKeyHash = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = androidx.compose.ui.a.c(composer, boxModifier)
            val nodeConstructor = androidx.compose.ui.node.j.b
            // composer.O chooses between constructing a node from nodeConstructor and calling
            // g0(); each of the three nodes in this function repeats this branch.
            composer.X()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.g0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.j.f
            androidx.compose.runtime.d.W(composer, boxPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.j.e
            androidx.compose.runtime.d.W(composer, boxLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.j.g
            if (composer.O || composer.I() != boxKeyHash) {
                ComposeHelpers.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.j.d
            androidx.compose.runtime.d.W(composer, boxMaterialized, setModifier)
            // boxScope belongs to the outer box and is used later to place the close icon, so the
            // icon is aligned against the whole header, not the column or the body box.
            val boxScope = androidx.compose.foundation.layout.v.a

            // 纵向排列的内容区
            val columnModifier = androidx.compose.foundation.layout.b.r(companion, HeaderDefaults.contentPadding)
            val columnPolicy = androidx.compose.foundation.layout.y.a(
                androidx.compose.foundation.layout.k.c,
                androidx.compose.ui.b.m, composer, 0
            )
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = androidx.compose.ui.a.c(composer, columnModifier)
            composer.X()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.g0()
            }
            androidx.compose.runtime.d.W(composer, columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.d.W(composer, columnLocals, setLocals)
            if (composer.O || composer.I() != columnKeyHash) {
                ComposeHelpers.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.d.W(composer, columnMaterialized, setModifier)

            // Each optional slot sits between a T(key) call with its own fixed key and a p(false)
            // call; the p(false) runs even when the slot is null, so the pair stays balanced.
            composer.T(2115454037)
            val icon = iconContent
            if (icon != null) {
                // The icon slot provides only a tint, through d.a. The leading and title slots
                // below pass d.b an array holding the tint plus a field of the t3 value.
                androidx.compose.runtime.d.a(
                    androidx.compose.material3.J.a.a(androidx.compose.ui.graphics.A(iconTint)),
                    androidx.compose.runtime.internal.f.b(4098646, AlignedRowContent({ icon.n(composer, 0) }, 0), composer),
                    composer, 56
                )
            }
            composer.p(false)

            composer.T(2115464467)
            val leading = leadingContent
            if (leading != null) {
                androidx.compose.runtime.d.b(
                    arrayOf<androidx.compose.runtime.j0>(
                        androidx.compose.material3.J.a.a(androidx.compose.ui.graphics.A(leadingTint)),
                        q3.a.a((composer.k(u3.a) as t3).h)
                    ),
                    androidx.compose.runtime.internal.f.b(-154280129, AlignedRowContent({ leading.n(composer, 0) }, 1), composer),
                    composer, 56
                )
            }
            composer.p(false)

            composer.T(2115481856)
            val title = titleContent
            if (title != null) {
                // The title reads field k of t3, while leading reads h and the body reads m, so
                // each section gets a different style value.
                val titleStyle = (composer.k(u3.a) as t3).k
                val titleValues = arrayOf<androidx.compose.runtime.j0>(
                    androidx.compose.material3.J.a.a(androidx.compose.ui.graphics.A(titleTint)),
                    q3.a.a(titleStyle)
                )
                androidx.compose.runtime.d.b(
                    titleValues,
                    androidx.compose.runtime.internal.f.b(1673218910, AlignedRowContent({ title.n(composer, 0) }, 2), composer),
                    composer, 56
                )
            }
            composer.p(false)

            // 主体内容水平居中
            val centerHorizontally = androidx.compose.ui.b.n
            // The body box's whole modifier is HorizontalAlignElement(centerHorizontally), while
            // its policy reuses topStart, like the outer box.
            val alignElement = HorizontalAlignElement(centerHorizontally)
            val bodyPolicy = androidx.compose.foundation.layout.q.e(topStart, false)
            val bodyKeyHash = composer.P
            val bodyLocals = composer.m()
            val bodyMaterialized = androidx.compose.ui.a.c(composer, alignElement)
            composer.X()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.g0()
            }
            androidx.compose.runtime.d.W(composer, bodyPolicy, setMeasurePolicy)
            androidx.compose.runtime.d.W(composer, bodyLocals, setLocals)
            if (composer.O || composer.I() != bodyKeyHash) {
                ComposeHelpers.setCompositeKeyHash(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
            }
            androidx.compose.runtime.d.W(composer, bodyMaterialized, setModifier)
            val bodyStyle = (composer.k(u3.a) as t3).m
            val bodyValues = arrayOf<androidx.compose.runtime.j0>(
                androidx.compose.material3.J.a.a(androidx.compose.ui.graphics.A(bodyTint)),
                q3.a.a(bodyStyle)
            )
            // bodyContent is always emitted, inside its tint and m-style values, and is passed
            // flag 8 where the optional slots use 56.
            androidx.compose.runtime.d.b(bodyValues, bodyContent, composer, 8)
            // These two p(true) calls match the body and column node openings, so the close icon
            // emitted next falls under the outer box.
            composer.p(true)
            composer.p(true)

            composer.T(-903679572)
            if (showCloseButton) {
                val closeIcon = IconVectors.closeIcon()
                // The close icon is placed at b.c through the outer box scope, then passed through
                // t0.l with 20 and b.p with -10 and 10.
                val closeModifier = androidx.compose.foundation.layout.b.p(
                    androidx.compose.foundation.layout.t0.l(
                        boxScope.a(companion, androidx.compose.ui.b.c), 20
                    ), -10, 10
                )
                composer.T(-903669991)
                val callback = onClose
                // The click handler is cached in the composer: a new CallbackLambda(2, callback)
                // is built and stored only when f(callback) returns true or the stored value is
                // l.a, so repeated runs reuse one lambda while onClose stays the same.
                val callbackChanged = composer.f(callback)
                var clickHandler = composer.I()
                if (callbackChanged || clickHandler == androidx.compose.runtime.l.a) {
                    clickHandler = CallbackLambda(2, callback)
                    composer.d0(clickHandler)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = clickHandler as () -> Unit
                composer.p(false)
                // The icon uses the "Close" description, a click modifier from p.j wrapping
                // onClick with flag 7, and a tint from A.b applied to A.d_3 and 0.3.
                androidx.compose.material3.o0.b(
                    closeIcon, "Close",
                    androidx.compose.foundation.p.j(closeModifier, false, null, onClick, 7),
                    androidx.compose.ui.graphics.A.b(androidx.compose.ui.graphics.A.d_3, 0.3F),
                    composer, 3120, 0
                )
            }
            // This p(false) matches T(-903679572) whether or not the icon was shown, and the final
            // p(true) matches the outer box opening.
            composer.p(false)
            composer.p(true)
        }
    }
}
