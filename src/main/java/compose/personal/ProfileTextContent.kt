/*
 * Chooses the text, color and weight that go to q3.b for one of two blocks, picked by which
 * constructor built the instance. The string constructor sets variant 0, which passes the fixed
 * nickname warning when highlighted, otherwise the primary text, otherwise the fallback text,
 * otherwise nothing. The tab constructor sets variant 1, which passes a fixed label whose color
 * comes from the state object in secondary and whose weight depends on highlighted, followed by
 * the indicator bar. Both variants run the same node setup sequence before their content.
 */
package compose.personal

import androidx.compose.foundation.layout.t0
import androidx.compose.material3.q3
import androidx.compose.material3.t3
import androidx.compose.material3.u3
import androidx.compose.runtime.P0
import androidx.compose.runtime.g0
import androidx.compose.ui.layout.S
import androidx.compose.ui.text.K
import unnamed.ComposeHelpers

/**
 * Invoked as a (composer, changed) lambda. All four fields are vals fixed at construction and read
 * on each invoke, so new values need a new instance.
 */
class ProfileTextContent : (androidx.compose.runtime.p, Int) -> Unit {
    /**
     * 0 from the string constructor and 1 from the tab constructor. invoke sends any value other
     * than 0 to the tab branch.
     */
    val variant: Int
    /**
     * Holds the PersonalTab in variant 1 and the primary String? in variant 0. Variant 0 casts it
     * back with as String?, so any other type would throw there.
     */
    val primary: Any?
    val highlighted: Boolean
    /**
     * Holds the fallback String? in variant 0 and the textColor P0 in variant 1. Variant 1 casts
     * it to P0<*> and its value to androidx.compose.ui.graphics.A, so any other types throw
     * ClassCastException at invoke.
     */
    val secondary: Any?

    constructor(tab: PersonalTab, highlighted: Boolean, textColor: P0<*>) {
        variant = 1
        primary = tab
        this.highlighted = highlighted
        secondary = textColor
    }

    constructor(primaryText: String?, fallbackText: String?, highlighted: Boolean) {
        variant = 0
        this.highlighted = highlighted
        primary = primaryText
        secondary = fallbackText
    }

    override fun invoke(composer: androidx.compose.runtime.p, changed: Int) {
        when (this.variant) {
            0 -> {
                // When the low two bits of changed equal 2 and composer.z() returns true, only
                // composer.N() runs and no text is chosen. Any other flags, or a false z(), run
                // the full body.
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
                    // composer.O picks between l(nodeConstructor) and g0(). The W calls and the
                    // key-hash check that follow run on both paths, in this order.
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, measurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    // applyCompositeKeyHash runs when O is true or composer.I() no longer equals
                    // the hash read from composer.P at the start of this call.
                    if (composer.O || composer.I() != compositeKeyHash) {
                        ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)

                    val boxScope = androidx.compose.foundation.layout.v.a
                    val alignment = androidx.compose.ui.b.d
                    // Priority order: highlighted wins over any text, then primaryText, then
                    // fallbackText. For example, highlighted=false, primary=null and
                    // fallback="abc" passes "abc" to q3.b. Each of the four paths calls T with its
                    // own key and a matching p(false), so the calls stay paired whichever path
                    // runs.
                    if (this.highlighted) {
                        composer.T(221823841)
                        val color = androidx.compose.ui.graphics.A.e
                        val style: K = (composer.k(u3.a) as t3).l_2
                        q3.b(
                            "昵称涉及敏感信息，请修改后重新提交",
                            boxScope.a(companion, alignment),
                            color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer,
                            390, 0, 65528
                        )
                        composer.p(false)
                    } else {
                        // Only null falls through to the fallback. An empty primary string is not
                        // null, so it is passed on as is.
                        val primaryText = primary as String?
                        if (primaryText != null) {
                            composer.T(222215805)
                            val color = androidx.compose.ui.graphics.A.e
                            val style: K = (composer.k(u3.a) as t3).l_2
                            q3.b(
                                primaryText,
                                boxScope.a(companion, alignment),
                                color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer,
                                384, 0, 65528
                            )
                            composer.p(false)
                        } else {
                            val fallbackText = secondary as String?
                            if (fallbackText != null) {
                                composer.T(222609567)
                                val color = androidx.compose.ui.graphics.A.e
                                val style: K = (composer.k(u3.a) as t3).l_2
                                q3.b(
                                    fallbackText,
                                    boxScope.a(companion, alignment),
                                    color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer,
                                    384, 0, 65528
                                )
                                composer.p(false)
                            } else {
                                // With both texts null, the T and p(false) pair still runs, with
                                // no q3.b call between them.
                                composer.T(222949761)
                                composer.p(false)
                            }
                        }
                    }

                    // Reached on every non-skipped path of variant 0, after exactly one of the
                    // four T and p(false) pairs.
                    composer.p(true)
                }
            }
            else -> {
                // Same skip test as variant 0. Skipping here also skips reading the textColor
                // state.
                if ((changed and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val horizontalAlignment = androidx.compose.ui.b.n
                    val companion = androidx.compose.ui.n.b
                    val columnMeasurePolicy = androidx.compose.foundation.layout.y.a(
                        androidx.compose.foundation.layout.k.c, horizontalAlignment, composer, 48
                    )
                    val compositeKeyHash = composer.P
                    val localMap: g0 = composer.m()
                    val materialized = androidx.compose.ui.a.c(composer, companion)
                    val nodeConstructor = androidx.compose.ui.node.j.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    androidx.compose.runtime.d.W(composer, columnMeasurePolicy, androidx.compose.ui.node.j.f)
                    androidx.compose.runtime.d.W(composer, localMap, androidx.compose.ui.node.j.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j.g
                    if (composer.O || composer.I() != compositeKeyHash) {
                        ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d.W(composer, materialized, androidx.compose.ui.node.j.d)

                    // Read on each non-skipped invoke, so a new value in the P0 reaches q3.b the
                    // next time this runs. The .a of the cast A is the color argument.
                    val textColor = ((secondary as P0<*>).value as androidx.compose.ui.graphics.A).a
                    val highlighted = this.highlighted
                    // highlighted picks font.n.i and otherwise font.n.g. The same flag picks the
                    // bar color below.
                    val fontWeight = if (highlighted) androidx.compose.ui.text.font.n.i else androidx.compose.ui.text.font.n.g
                    q3.b(
                        "公开作品",
                        null,
                        textColor,
                        com.sankuai.meituan.skyeye.library.core.d.r(14),
                        fontWeight,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        3072, 0, 131026
                    )

                    // Called between the label and the bar. For the bar color, highlighted picks
                    // K.e(4285595645L) and otherwise A.g.
                    androidx.compose.foundation.layout.b.e(composer, t0.f(companion, 4f))
                    // Indicator bar under the label
                    androidx.compose.foundation.layout.q.a(
                        androidx.compose.foundation.p.f(
                            androidx.compose.ui.draw.g.c(
                                t0.f(t0.p(companion, 28f), 3f),
                                androidx.compose.foundation.shape.f.a(1.5f)
                            ),
                            if (highlighted) androidx.compose.ui.graphics.K.e(4285595645L) else androidx.compose.ui.graphics.A.g,
                            androidx.compose.ui.graphics.K.a_3
                        ),
                        composer,
                        0
                    )

                    // Ends variant 1 on every non-skipped path. Unlike variant 0, this branch has
                    // no T and p(false) pair around its content.
                    composer.p(true)
                }
            }
        }
    }
}
