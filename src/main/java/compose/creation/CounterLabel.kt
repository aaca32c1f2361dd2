/*
 * Emits one of two pieces of composed content into the composer passed to n, chosen by variant,
 * which each constructor fixes. Variant 0 keeps a state holder and a limit, opens a node with a
 * fixed modifier and measure policy, and passes q3.b a text made from the held string's length, a
 * slash and maxLength. Variant 1 keeps a text style in counter and hands it, with maxLength and
 * the composer, to N.f on a modifier chain built from a fixed color and shape. Both variants use
 * the same skip test before doing any work.
 */
package compose.creation

import androidx.compose.foundation.layout.t0
import androidx.compose.material3.q3
import androidx.compose.runtime.g0
import unnamed.ComposeHelpers

// Variant 0 shows "length/max" for a text state; variant 1 shows styled text on a rounded dark background.
class CounterLabel : kotlin.jvm.functions.n {
    val variant: Int
    val maxLength: Int
    /**
     * Holds the state holder in variant 0 and the text style in variant 1; n casts it by variant,
     * and the constructors keep the two in step.
     */
    val counter: Any

    constructor(maxLength: Int, counter: androidx.compose.runtime.Z<*>) {
        variant = 0
        this.maxLength = maxLength
        this.counter = counter
    }

    /**
     * Argument order differs from the first constructor, and counter receives the style rather
     * than a state.
     */
    constructor(textStyle: androidx.compose.ui.text.K, maxLength: Int) {
        variant = 1
        this.counter = textStyle
        this.maxLength = maxLength
    }

    override fun n(composer: Any?, 密码: Any?): Any? {
        when (variant) {
            0 -> {
                val currentComposer = composer as androidx.compose.runtime.p
                // If the low two bits of 密码 equal 2 and composer.z() is true, only N() runs and
                // nothing is emitted; for example 密码 = 6 (binary 110) can skip, while 7 (binary
                // 111) always emits.
                if (((密码 as Number).toInt() and 3) == 2 && currentComposer.z()) {
                    currentComposer.N()
                } else {
                    val modifier = androidx.compose.foundation.layout.b.w(androidx.compose.ui.n.b, 0.0f, 0.0f, 3f, 15f, 3)
                    val alignment = androidx.compose.ui.b.a
                    val measurePolicy = androidx.compose.foundation.layout.q.e(alignment, false)
                    val keyHash = currentComposer.P
                    val locals: g0 = currentComposer.m()
                    val materialized = androidx.compose.ui.a.c(currentComposer, modifier)
                    val nodeFactory = androidx.compose.ui.node.j.b
                    // X() comes first; then l(nodeFactory) runs when composer.O is true and g0()
                    // otherwise, and the W calls below run on either path.
                    currentComposer.X()
                    if (currentComposer.O) {
                        currentComposer.l(nodeFactory)
                    } else {
                        currentComposer.g0()
                    }
                    androidx.compose.runtime.d.W(currentComposer, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(currentComposer, locals, androidx.compose.ui.node.j.e)
                    val setKeyHash = androidx.compose.ui.node.j.g
                    // The key hash is recorded only when composer.O is true or the value from I()
                    // differs from keyHash.
                    if (currentComposer.O || currentComposer.I() != keyHash) {
                        ComposeHelpers.recordNode(keyHash, currentComposer, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.d.W(currentComposer, materialized, androidx.compose.ui.node.j.d)
                    // A null string counts as length 0, so with maxLength 50 the text is "0/50",
                    // and "hello" gives "5/50".
                    val value = (counter as androidx.compose.runtime.Z<*>).value as String?
                    q3.b((value?.length ?: 0).toString() + "/" + maxLength, null,
                            (currentComposer.k(androidx.compose.material3.z.a) as androidx.compose.material3.x).s, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null,
                            androidx.compose.ui.text.K(0L, com.sankuai.meituan.skyeye.library.core.d.r(12),
                                    null, 0L, 0, 0L, 16777213), currentComposer, 0, 1572864, 65530)
                    // This p(true) pairs with the X() above and comes after the child text.
                    currentComposer.p(true)
                }
                return Unit
            }
            else -> {
                val currentComposer = composer as androidx.compose.runtime.p
                if (((密码 as Number).toInt() and 3) == 2 && currentComposer.z()) {
                    currentComposer.N()
                } else {
                    val modifierCompanion = androidx.compose.ui.n.b
                    val argb = androidx.compose.ui.graphics.K.e(4282401089L)
                    val shape = androidx.compose.foundation.shape.f.a
                    // The cast of counter to K is valid only for objects built by the second
                    // constructor, which is what variant 1 guarantees.
                    com.meituan.android.common.kitefly.N.f(androidx.compose.ui.draw.g.c(androidx.compose.foundation.layout.b.u(t0.f(androidx.compose.foundation.p.f(modifierCompanion,
                            argb, shape), 28f), 8f, 0.0f, 2), shape), counter as androidx.compose.ui.text.K, maxLength, currentComposer, 0)
                }
                return Unit
            }
        }
    }
}
