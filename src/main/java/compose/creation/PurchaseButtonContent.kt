/*
 * Emits button content into the composer carried by 密码, chosen by flipBin. When flipBin is true it
 * emits one row holding the text "购买中", an e call with an 8-wide modifier and a y1.a call tinted
 * from a composition-local color. Otherwise it emits a row with the count text, an image sized
 * from the current text style and the text " 解锁". Each branch opens its row with X() and closes it
 * with p(true), and every T(...) call is matched by one p(false).
 */
package compose.creation

import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.layout.q0
import androidx.compose.foundation.layout.t0
import androidx.compose.material3.q3
import androidx.compose.material3.y1
import androidx.compose.runtime.g0
import unnamed.ComposeHelpers

// Button content: a progress row while purchasing, otherwise "<count>x <icon> 解锁".
class PurchaseButtonContent : kotlin.jvm.functions.o {
    val flipBin: Boolean
    /**
     * Number placed before "x " in the row shown when flipBin is false.
     */
    val count: Int

    constructor(flipBin: Boolean, text: String?, count: Int) {
        this.flipBin = flipBin
        this.count = count
    }

    override fun g(`$this$Button`: Any?, 密码: Any?, space: Any?): Any? {
        val composer = 密码 as androidx.compose.runtime.p
        val changed = (space as Number).toInt()
        // This skip test masks the changed bits with 0x11 and needs exactly 16; changed = 16 with
        // composer.z() true skips, while 17 or 0 always emits.
        if ((changed and 0x11) == 16 && composer.z()) {
            composer.N()
        } else {
            val centerVertically = androidx.compose.ui.b.k
            val modifierCompanion = androidx.compose.ui.n.b
            if (flipBin) {
                // Each branch passes its own T key, so the two layouts never share a key.
                composer.T(2009620482)
                val rowPolicy: q0 = o0.b(androidx.compose.foundation.layout.k.a, centerVertically, composer, 48)
                val keyHash = composer.P
                val locals: g0 = composer.m()
                val materialized = androidx.compose.ui.a.c(composer, modifierCompanion)
                val nodeFactory = androidx.compose.ui.node.j.b
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                androidx.compose.runtime.d.W(composer, rowPolicy, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.d.W(composer, locals, androidx.compose.ui.node.j.e)
                val setKeyHash = androidx.compose.ui.node.j.g
                if (composer.O || composer.I() != keyHash) {
                    ComposeHelpers.recordNode(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)
                q3.b("购买中", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                        131070)
                androidx.compose.foundation.layout.b.e(composer, t0.p(modifierCompanion, 8f))
                y1.a(null, (composer.k(androidx.compose.material3.J.a) as androidx.compose.ui.graphics.A).a, 0.0f, 0L, 0, composer,
                        0, 29)
                composer.p(true)
                // Matches the single T call of this branch.
                composer.p(false)
            } else {
                composer.T(2009887702)
                // This branch calls T twice, so it ends with two p(false) calls.
                composer.T(2009962350)
                // Icon size follows the current text style's font size.
                val fontSizeDp = androidx.compose.ui.unit.m.c((composer.k(q3.a) as androidx.compose.ui.text.K).a.b)
                val rowPolicy: q0 = o0.b(androidx.compose.foundation.layout.k.a, centerVertically, composer, 48)
                val keyHash = composer.P
                val locals: g0 = composer.m()
                val materialized = androidx.compose.ui.a.c(composer, modifierCompanion)
                val nodeFactory = androidx.compose.ui.node.j.b
                composer.X()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.g0()
                }
                androidx.compose.runtime.d.W(composer, rowPolicy, androidx.compose.ui.node.j.f)
                androidx.compose.runtime.d.W(composer, locals, androidx.compose.ui.node.j.e)
                val setKeyHash = androidx.compose.ui.node.j.g
                if (composer.O || composer.I() != keyHash) {
                    ComposeHelpers.recordNode(keyHash, composer, keyHash, setKeyHash)
                }
                androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)
                // count and "x " go to y.i with an empty StringBuilder, and the result is the
                // row's first text.
                q3.b(androidx.compose.foundation.text.selection.y.i(StringBuilder(), count, "x "), null, 0L, 0L, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                androidx.compose.foundation.p.c(org.jetbrains.compose.resources.o.c(com.sankuai.meituan.kernel.net.tunnel.c.i(),
                        composer), null, t0.l(modifierCompanion, fontSizeDp * 23 / 19), null, null, 0.0f, null, composer, 48, 120)
                q3.b(" 解锁", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                composer.p(true)
                composer.p(false)
                // This second p(false) matches the second T call at the start of the branch.
                composer.p(false)
            }
        }
        return Unit
    }
}
