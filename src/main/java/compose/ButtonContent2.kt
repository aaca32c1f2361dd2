/*
 * Implements a content callback taking a row scope, a composer and a changed mask, with its
 * behaviour fixed at construction by arity. Every variant first tests whether changed masked with
 * 17 equals 16 while composer.z() returns true, and in that case only calls composer.N().
 * Otherwise variant 1 reads loadingState as a number and builds a counted label for q3.b. The
 * other variants read loadingState as a Boolean and, while it is true, call y1.a instead of
 * passing their fixed label to q3.b.
 */
package compose

import androidx.compose.material3.q3
import androidx.compose.material3.y1

/**
 * loadingState must hold a Number for arity 1 and a Boolean for every other arity, or the casts in
 * invoke throw ClassCastException. Any arity outside 0 to 3 runs the final branch.
 */
class ButtonContent2(val arity: Int, val loadingState: androidx.compose.runtime.Z<Any?>) : (androidx.compose.foundation.layout.r0, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(rowScope: androidx.compose.foundation.layout.r0, composer: androidx.compose.runtime.p, changed: Int) {
        when (arity) {
            0 -> if ((changed and 17) == 16 && composer.z()) composer.N()
            else if (loadingState.value as Boolean) {
                // Each conditional branch opens composer.T with a key distinct from its sibling's
                // and closes with composer.p(false); the two calls must stay paired.
                composer.T(1262799060)
                q3.b("提交中...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                composer.p(false)
            } else {
                composer.T(1262858456)
                q3.b("提交", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                composer.p(false)
            }
            1 -> {
                val px = changed and 17
                if (px == 16 && composer.z()) composer.N()
                else {
                    val text: String
                    // For a value of 3, the count 3 and the pieces 下一步 ( and ) go to
                    // unnamed.concatIntAndStrings; for 0 or any negative value the bare label is
                    // used. This variant makes no composer.T call and passes 0 rather than 6 as
                    // the flag argument.
                    if ((loadingState.value as Number).toInt() > 0) {
                        val firstNumber = loadingState.value
                        text = unnamed.concatIntAndStrings((firstNumber as Number).toInt(), "下一步 (", ")")
                    } else text = "下一步"
                    q3.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            2 -> if ((changed and 17) == 16 && composer.z()) composer.N()
            else if (loadingState.value as Boolean) {
                composer.T(1066402755)
                y1.a(null, (composer.k(androidx.compose.material3.J.a) as androidx.compose.ui.graphics.A).a, 0.0f, 0L, 0, composer, 0, 29)
                composer.p(false)
            } else {
                composer.T(1066406993)
                q3.b("确认", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                composer.p(false)
            }
            3 -> if ((changed and 17) == 16 && composer.z()) composer.N()
            else if (loadingState.value as Boolean) {
                composer.T(-1464784323)
                y1.a(null, (composer.k(androidx.compose.material3.J.a) as androidx.compose.ui.graphics.A).a, 0.0f, 0L, 0, composer, 0, 29)
                composer.p(false)
            } else {
                composer.T(-1464672785)
                q3.b("删除", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                composer.p(false)
            }
            else -> if ((changed and 17) == 16 && composer.z()) composer.N()
            else if (loadingState.value as Boolean) {
                composer.T(1590284241)
                // Progress indicator sized to the current text's font size.
                y1.a(androidx.compose.foundation.layout.t0.l(androidx.compose.ui.n.b, androidx.compose.ui.unit.m.c((composer.k(q3.a) as androidx.compose.ui.text.K).b.c)), (composer.k(androidx.compose.material3.J.a) as androidx.compose.ui.graphics.A).a, 0.0f, 0L, 0, composer, 0, 28)
                composer.p(false)
            } else {
                composer.T(1590291795)
                q3.b("完成", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                composer.p(false)
            }
        }
    }
}
