/*
 * Passes the fixed bio sensitive-info warning to q3.b when showSensitiveTip is true and passes
 * nothing otherwise. Before that it runs the same node setup sequence that ProfileTextContent uses
 * for variant 0. The flag is fixed at construction and read on each invoke.
 */
package compose.personal

import androidx.compose.foundation.layout.t0
import androidx.compose.material3.q3
import androidx.compose.material3.t3
import androidx.compose.material3.u3
import androidx.compose.runtime.g0
import androidx.compose.ui.layout.S
import androidx.compose.ui.text.K
import unnamed.ComposeHelpers

class SensitiveInfoTipContent(val showSensitiveTip: Boolean) : (androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        // When the low two bits of changed equal 2 and composer.z() returns true, only
        // composer.N() runs and the flag is never read.
        if ((changed and 3) == 2 && composer.z()) {
            composer.N()
        } else {
            val companion = androidx.compose.ui.n.b
            val fillMaxWidth = t0.e(companion, 1.0f)
            val measurePolicy: S = androidx.compose.foundation.layout.q.e(androidx.compose.ui.b.a, false)
            val compositeKeyHash = composer.P
            val localMap: g0 = composer.m()
            val materialized = androidx.compose.ui.a.c(composer, fillMaxWidth)
            val nodeConstructor = androidx.compose.ui.node.j.b
            composer.X()
            // composer.O picks between l(nodeConstructor) and g0(). The W calls and key-hash check
            // that follow run on both paths, in this order.
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.g0()
            }
            androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
            androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
            val setCompositeKeyHash = androidx.compose.ui.node.j.g
            // applyCompositeKeyHash runs when O is true or composer.I() differs from the hash read
            // from composer.P at the start of this call.
            if (composer.O || composer.I() != compositeKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)

            val boxScope = androidx.compose.foundation.layout.v.a
            // T is called before the flag test and p(false) after it, so the pair runs whether or
            // not the tip text is passed on.
            composer.T(-1718312723)
            if (showSensitiveTip) {
                val color = androidx.compose.ui.graphics.A.e
                val style: K = (composer.k(u3.a) as t3).l_2
                // Color A.e, the l_2 style and the 390 flag argument match what ProfileTextContent
                // passes with its nickname warning.
                q3.b(
                    "个人简介涉及敏感信息，请修改后重新提交",
                    androidx.compose.foundation.layout.b.w(
                        boxScope.a(companion, androidx.compose.ui.b.d), 16f, 0.0f, 0.0f, 0.0f, 14
                    ),
                    color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer,
                    390, 0, 65528
                )
            }
            composer.p(false)
            // Closes every non-skipped path, after the p(false) above.
            composer.p(true)
        }
    }
}
