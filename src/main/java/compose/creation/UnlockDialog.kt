/*
 * Two-argument composable whose variant selects either the dialog content or an outer G2.a call
 * that wraps that content. Variant 0 opens a column with the title "解锁提示", a message that embeds
 * confirm, a y0.d line and a row of two boxes whose p.i modifiers carry image for "取消" and initial
 * for "解锁". Variant 1 builds a new variant-0 instance with the same confirm and callbacks, wraps
 * it with f.b under a fixed key and passes it to G2.a with a 14f shape. All four nodes go through
 * the same X(), l or g0, W and p(true) sequence.
 */
package compose.creation

import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.layout.q0
import androidx.compose.foundation.layout.s0
import androidx.compose.foundation.layout.t0
import androidx.compose.material3.G2
import androidx.compose.material3.q3
import androidx.compose.material3.y0
import androidx.compose.runtime.g0
import unnamed.ComposeHelpers

// Variant 0 is the dialog body (title, cost message, cancel/unlock buttons); variant 1 wraps it in a card.
class UnlockDialog : kotlin.jvm.functions.n {
    val variant: Int
    /**
     * Count placed between "解锁需消耗" and "个刷子，是否解锁" in the message; variant 1 forwards it unchanged
     * to the instance it builds.
     */
    val confirm: Int
    /**
     * Callback given to p.i for the "取消" box.
     */
    val image: Function0<Any?>
    /**
     * Callback given to p.i for the "解锁" box.
     */
    val initial: Function0<Any?>

    /**
     * The parameter order is confirm and then variant, unlike the field order; the call in variant
     * 1 depends on this order.
     */
    constructor(confirm: Int, variant: Int, image: Function0<Any?>, initial: Function0<Any?>) {
        this.variant = variant
        this.confirm = confirm
        this.image = image
        this.initial = initial
    }

    override fun n(密码: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = 密码 as androidx.compose.runtime.p
                // Same skip rule as the other n methods: when the low two bits of changed equal 2
                // and composer.z() is true, only N() runs.
                if (((changed as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val modifierCompanion = androidx.compose.ui.n.b
                    val columnModifier = androidx.compose.foundation.layout.b.w(modifierCompanion, 0.0f, 16f, 0.0f, 0.0f, 13)
                    val centerHorizontally = androidx.compose.ui.b.n
                    val columnPolicy = androidx.compose.foundation.layout.y.a(androidx.compose.foundation.layout.k.c,
                            centerHorizontally, composer, 48)
                    val columnKeyHash = composer.P
                    val columnLocals: g0 = composer.m()
                    val columnMaterialized = androidx.compose.ui.a.c(composer, columnModifier)
                    // nodeFactory and the j fields read below are fetched once and reused for the
                    // column, the row and both boxes.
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
                    val setKeyHash = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != columnKeyHash) {
                        ComposeHelpers.recordNode(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.j.d
                    androidx.compose.runtime.d.W(composer, columnMaterialized, setModifier)
                    val titleSize = com.sankuai.meituan.skyeye.library.core.d.r(16)
                    val bold = androidx.compose.ui.text.font.n.j
                    val titleColor = androidx.compose.ui.graphics.K.e(4280361249L)
                    q3.b("解锁提示", t0.e(modifierCompanion, 1.0f), titleColor, titleSize, bold, 0L,
                            androidx.compose.ui.text.style.i(3), 0L, 0, false, 0, 0, null, null, composer, 200118, 0,
                            130512)
                    androidx.compose.foundation.layout.b.e(composer, t0.f(modifierCompanion, 14f))
                    // With confirm = 5, y.i receives a StringBuilder holding "解锁需消耗", then 5, then
                    // "个刷子，是否解锁".
                    val message = androidx.compose.foundation.text.selection.y.i(StringBuilder("解锁需消耗"),
                            confirm, "个刷子，是否解锁")
                    val messageSize = com.sankuai.meituan.skyeye.library.core.d.r(14)
                    val messageColor = androidx.compose.ui.graphics.K.e(4284900966L)
                    q3.b(message, t0.e(modifierCompanion, 1.0f), messageColor, messageSize, null, 0L,
                            androidx.compose.ui.text.style.i(3), 0L, 0, false,
                            0, 0, null, null, composer, 3504, 0, 130544)
                    androidx.compose.foundation.layout.b.e(composer, t0.f(modifierCompanion, 26f))
                    // The same thickness is passed to the y0.d call below and to the y0.j call
                    // between the two boxes.
                    val dividerThickness = 0.5f
                    y0.d(null, dividerThickness, androidx.compose.ui.graphics.K.e(4292401368L), composer, 432, 1)
                    val rowModifier = t0.f(t0.e(modifierCompanion, 1.0f), 36f)
                    val rowPolicy: q0 = o0.b(androidx.compose.foundation.layout.k.f, androidx.compose.ui.b.k, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals: g0 = composer.m()
                    val rowMaterialized = androidx.compose.ui.a.c(composer, rowModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.d.W(composer, rowLocals, setLocals)
                    if (composer.O || composer.I() != rowKeyHash) {
                        ComposeHelpers.recordNode(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, rowMaterialized, setModifier)
                    val rowScope = s0.a
                    val cancelModifier = rowScope.a(modifierCompanion, 1.0f)
                    // The two boxes use different T keys, 622667249 and 622697297, and each T is
                    // followed by p(false) once its slot value is settled.
                    composer.T(622667249)
                    var cancelSlot: Any? = composer.I()
                    val emptySlot = androidx.compose.runtime.l.a
                    // A new m() is built only when I() returns the l.a sentinel, and it is then
                    // passed to d0; otherwise the object from I() is cast and used.
                    if (cancelSlot === emptySlot) {
                        cancelSlot = androidx.compose.foundation.interaction.m()
                        composer.d0(cancelSlot)
                    }
                    val cancelInteraction = cancelSlot as androidx.compose.foundation.interaction.l
                    composer.p(false)
                    // The cancel box's modifier carries image; the second box's modifier carries
                    // initial.
                    val cancelClickable = androidx.compose.foundation.p.i(cancelModifier, cancelInteraction, null, false, null, image, 28)
                    val center = androidx.compose.ui.b.e
                    val cancelBoxPolicy = androidx.compose.foundation.layout.q.e(center, false)
                    val cancelKeyHash = composer.P
                    val cancelLocals: g0 = composer.m()
                    val cancelMaterialized = androidx.compose.ui.a.c(composer, cancelClickable)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, cancelBoxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.d.W(composer, cancelLocals, setLocals)
                    if (composer.O || composer.I() != cancelKeyHash) {
                        ComposeHelpers.recordNode(cancelKeyHash, composer, cancelKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, cancelMaterialized, setModifier)
                    val cancelTextSize = com.sankuai.meituan.skyeye.library.core.d.r(15)
                    q3.b("取消", null, androidx.compose.ui.graphics.K.e(4280361249L), cancelTextSize, bold, 0L, null, 0L,
                            0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                    // This p(true) matches the cancel box's X(), so y0.j and the second box are
                    // emitted after that box.
                    composer.p(true)
                    y0.j(null, dividerThickness, androidx.compose.ui.graphics.K.e(4292401368L), composer, 432)
                    val unlockModifier = rowScope.a(modifierCompanion, 1.0f)
                    composer.T(622697297)
                    var unlockSlot: Any? = composer.I()
                    if (unlockSlot === emptySlot) {
                        unlockSlot = androidx.compose.foundation.interaction.m()
                        composer.d0(unlockSlot)
                    }
                    val unlockInteraction = unlockSlot as androidx.compose.foundation.interaction.l
                    composer.p(false)
                    val unlockClickable = androidx.compose.foundation.p.i(unlockModifier, unlockInteraction, null, false, null, initial, 28)
                    val unlockBoxPolicy = androidx.compose.foundation.layout.q.e(center, false)
                    val unlockKeyHash = composer.P
                    val unlockLocals: g0 = composer.m()
                    val unlockMaterialized = androidx.compose.ui.a.c(composer, unlockClickable)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, unlockBoxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.d.W(composer, unlockLocals, setLocals)
                    if (composer.O || composer.I() != unlockKeyHash) {
                        ComposeHelpers.recordNode(unlockKeyHash, composer, unlockKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, unlockMaterialized, setModifier)
                    val unlockTextSize = com.sankuai.meituan.skyeye.library.core.d.r(15)
                    q3.b("解锁", null, androidx.compose.ui.graphics.K.e(4280361249L), unlockTextSize, bold, 0L, null, 0L,
                            0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                    // These three p(true) calls match, in order, the X() calls of the unlock box,
                    // the row and the column.
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)
                }
                return Unit
            }
            else -> {
                val composer = 密码 as androidx.compose.runtime.p
                if (((changed as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // A fresh variant-0 instance is built on every call and wrapped with f.b under
                    // key -564584166. The modifier chain applies s, then u with 28f, then w with
                    // 65f as its fourth value.
                    G2.a(androidx.compose.foundation.layout.b.w(androidx.compose.foundation.layout.b.u(t0.s(androidx.compose.ui.n.b,
                            null, 3), 28f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 65f, 7),
                            androidx.compose.foundation.shape.f.a(14f), androidx.compose.ui.graphics.A.d_3, 0L, 0.0f,
                            0.0f, null,
                            androidx.compose.runtime.internal.f.b(-564584166, UnlockDialog(confirm, 0, image, initial), composer), composer,
                            12583302, 120)
                }
                return Unit
            }
        }
    }
}
