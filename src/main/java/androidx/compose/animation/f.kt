/*
 * Implements one three-argument function object whose branch is chosen by the integer a_3, with
 * b_3 as the captured value that each branch casts to its own type. Several branches share one
 * caching pattern: read a slot from the composer with I(), rebuild it when an f or h check is true
 * or the slot equals androidx.compose.runtime.l.a, then store it with d0. The measuring branches
 * call C on the measurable with the incoming constraints and pass the result's a_3 and b_3 to p0
 * with an empty map. Branch 6 builds a B0 and wraps it in a new f for branch 5, which reads B0.f
 * while measuring.
 */
package androidx.compose.animation

import androidx.compose.material3.Q2
import androidx.compose.material3.c3
import androidx.compose.material3.h1
import androidx.compose.material3.q3
import androidx.compose.runtime.P0
import kotlin.jvm.internal.Lambda

/**
 * Every branch casts its arguments without checks, so a call whose arguments or b_3 do not match
 * the branch for a_3 throws ClassCastException; any a_3 outside 0 to 9 falls through to the last
 * branch.
 */
class f(@JvmField val a_3: Int, @JvmField val b_3: Any?) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (a_3) {
        0 -> {
            val layout = p1 as androidx.compose.ui.layout.U
            // p3 carries the constraints in its a field, and e(0, ...) receives the placeable
            // together with the captured I.
            val placeable = (p2 as androidx.compose.ui.layout.Q).C((p3 as androidx.compose.ui.unit.a).a)
            layout.p0(placeable.a_3, placeable.b_3, emptyMap(), e(0, placeable, b_3 as I))
        }
        1 -> {
            val composer = p2 as androidx.compose.runtime.p
            (p3 as Number).toInt()
            // T and p(false) are the only composer calls here, and the branch returns b_3 itself,
            // cast to I0.
            composer.T(438406499)
            composer.p(false)
            b_3 as androidx.compose.animation.core.I0
        }
        2 -> {
            val layout = p1 as androidx.compose.ui.layout.U
            val placeable = (p2 as androidx.compose.ui.layout.Q).C((p3 as androidx.compose.ui.unit.a).a)
            // Measures in the same way as branch 0, but the placement function is built from g
            // with the layout scope, the captured w0 and the placeable.
            layout.p0(placeable.a_3, placeable.b_3, emptyMap(), androidx.activity.compose.g(layout, b_3 as w0, placeable, 6))
        }
        3 -> {
            (b_3 as androidx.compose.foundation.text.g0).b.a((p2 as androidx.compose.ui.input.pointer.p).c_3)
            Unit
        }
        4 -> {
            val composer = p2 as androidx.compose.runtime.p
            (p3 as Number).toInt()
            composer.T(-1608161351)
            val modifier = b_3 as Function1<*, *>
            val changed = composer.f(modifier)
            var rememberedValue = composer.I()
            // Either condition builds a new C and stores it with d0, so later calls with an
            // unchanged b_3 get back the same C instance.
            if (changed || rememberedValue == androidx.compose.runtime.l.a) {
                rememberedValue = androidx.compose.foundation.layout.C(modifier)
                composer.d0(rememberedValue)
            }
            val result = rememberedValue as androidx.compose.foundation.layout.C
            composer.p(false)
            result
        }
        5 -> {
            val layout = p1 as androidx.compose.ui.layout.U
            val measurable = p2 as androidx.compose.ui.layout.Q
            val constraints = (p3 as androidx.compose.ui.unit.a).a
            // f packs two Ints into one Long: the high 32 bits feed the width bound and the low 32
            // bits the height bound. For example, f = (120L shl 32) or 48L yields 120 and 48. The
            // value is written by p0.b in branch 6.
            val minSize = (b_3 as androidx.compose.foundation.text.B0).f
            // Raise the minimum width and height to the packed size, kept within the incoming bounds
            val placeable = measurable.C(
                androidx.compose.ui.unit.a.b(
                    constraints,
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.l(
                        (minSize shr 32).toInt(),
                        androidx.compose.ui.unit.a.k(constraints),
                        androidx.compose.ui.unit.a.i(constraints)
                    ),
                    0,
                    io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P.l(
                        (minSize and 0xffffffffL).toInt(),
                        androidx.compose.ui.unit.a.j(constraints),
                        androidx.compose.ui.unit.a.h(constraints)
                    ),
                    0,
                    10
                )
            )
            layout.p0(placeable.a_3, placeable.b_3, emptyMap(), B(placeable, 8))
        }
        6 -> {
            val modifier = p1 as androidx.compose.ui.q
            val composer = p2 as androidx.compose.runtime.p
            (p3 as Number).toInt()
            composer.T(1582736677)
            val density = composer.k(androidx.compose.ui.platform.m0.f) as androidx.compose.ui.unit.b
            val resolver = composer.k(androidx.compose.ui.platform.m0.i) as androidx.compose.ui.text.font.e
            val layoutDirection = composer.k(androidx.compose.ui.platform.m0.l) as androidx.compose.ui.unit.k
            val style = b_3 as androidx.compose.ui.text.K
            // Uses the non-short-circuit or, so both composer.f calls run on every pass, even when
            // the first one is true.
            val styleChanged = composer.f(style) or composer.f(layoutDirection)
            var rememberedValue2 = composer.I()
            if (styleChanged || rememberedValue2 == androidx.compose.runtime.l.a) {
                // The resolved K depends only on the raw style and the layout direction, so it is
                // rebuilt only when one of those changes.
                rememberedValue2 = com.meituan.android.common.locate.repo.request.a.E(style, layoutDirection)
                composer.d0(rememberedValue2)
            }
            val resolvedStyle = rememberedValue2 as androidx.compose.ui.text.K
            val fontChanged = composer.f(resolver) or composer.f(resolvedStyle)
            var rememberedValue3 = composer.I()
            if (fontChanged || rememberedValue3 == androidx.compose.runtime.l.a) {
                val spanStyle = resolvedStyle.a
                // Missing span fields fall back: c to n.g, the a inside d_3 to 0, and the a inside
                // e to 1. This way b gets non-null values for those three.
                rememberedValue3 = (resolver as androidx.compose.ui.text.font.g).b(
                    spanStyle.f,
                    spanStyle.c ?: androidx.compose.ui.text.font.n.g,
                    spanStyle.d_3?.a ?: 0,
                    spanStyle.e?.a ?: 1
                )
                composer.d0(rememberedValue3)
            }
            val resolvedFont = rememberedValue3 as P0<*>
            var rememberedValue4 = composer.I()
            // The B0 is created only on the first pass, because this check has no change key;
            // later passes reuse it and depend on the comparison below.
            if (rememberedValue4 == androidx.compose.runtime.l.a) {
                val initialValue = resolvedFont.getValue()
                val newMeasurer = androidx.compose.foundation.text.B0()
                rememberedValue4 = newMeasurer
                newMeasurer.a = layoutDirection
                newMeasurer.b = density
                newMeasurer.c = resolver
                newMeasurer.d = style
                newMeasurer.e = initialValue
                // At creation, d holds the raw style, not resolvedStyle. If resolving changed the
                // style, the comparison below rewrites the fields in the same pass and recomputes
                // f.
                newMeasurer.f = androidx.compose.foundation.text.p0.b(style, density, resolver)
                composer.d0(rememberedValue4)
            }
            val textMeasurer = rememberedValue4 as androidx.compose.foundation.text.B0
            val value = resolvedFont.getValue()
            // A difference in any one of the five fields triggers a full refresh. f is recomputed
            // from resolvedStyle, density and resolver, so a change in value alone still
            // recomputes f.
            if (layoutDirection != textMeasurer.a || density != textMeasurer.b || resolver != textMeasurer.c || resolvedStyle != textMeasurer.d || value != textMeasurer.e) {
                textMeasurer.a = layoutDirection
                textMeasurer.b = density
                textMeasurer.c = resolver
                textMeasurer.d = resolvedStyle
                textMeasurer.e = value
                textMeasurer.f = androidx.compose.foundation.text.p0.b(resolvedStyle, density, resolver)
            }
            // The B0 is the same object on every pass, so field updates reach branch 5 through
            // that shared reference, not through a new f(5, ...).
            val measurerChanged = composer.h(textMeasurer)
            var rememberedValue5 = composer.I()
            if (measurerChanged || rememberedValue5 == androidx.compose.runtime.l.a) {
                rememberedValue5 = f(5, textMeasurer)
                composer.d0(rememberedValue5)
            }
            val result2 = androidx.compose.ui.layout.y.l(androidx.compose.ui.n.b, rememberedValue5 as Function3<*, *, *, *>)
            composer.p(false)
            result2
        }
        7 -> {
            val modifier = p1 as androidx.compose.ui.q
            val composer = p2 as androidx.compose.runtime.p
            (p3 as Number).toInt()
            composer.T(1980580247)
            val density2 = composer.k(androidx.compose.ui.platform.m0.f) as androidx.compose.ui.unit.b
            var rememberedValue6 = composer.I()
            if (rememberedValue6 == androidx.compose.runtime.l.a) {
                // Created once with j(0L) and U.f, and the same Z is then shared by the e(9, ...)
                // lambda and the T(...) function.
                rememberedValue6 = androidx.compose.runtime.d.N(androidx.compose.ui.unit.j(0L), androidx.compose.runtime.U.f)
                composer.d0(rememberedValue6)
            }
            val parentPosition = rememberedValue6 as androidx.compose.runtime.Z<*>
            val selectionRegistrar = b_3 as androidx.compose.foundation.text.selection.N
            val registrarChanged = composer.h(selectionRegistrar)
            var rememberedValue7 = composer.I()
            if (registrarChanged || rememberedValue7 == androidx.compose.runtime.l.a) {
                rememberedValue7 = androidx.compose.animation.core.e(9, selectionRegistrar, parentPosition)
                composer.d0(rememberedValue7)
            }
            val magnifierCenter = rememberedValue7 as Function0<*>
            val densityChanged = composer.f(density2)
            var rememberedValue8 = composer.I()
            // Keyed only on density, because parentPosition is the same Z on every pass.
            if (densityChanged || rememberedValue8 == androidx.compose.runtime.l.a) {
                rememberedValue8 = androidx.compose.foundation.text.selection.T(density2, parentPosition, 1)
                composer.d0(rememberedValue8)
            }
            androidx.compose.foundation.text.selection.F.a
            val result3 = androidx.compose.ui.a.a(
                modifier,
                C(magnifierCenter, rememberedValue8 as Function1<*, *>)
            )
            composer.p(false)
            result3
        }
        8 -> {
            val composer = p2 as androidx.compose.runtime.p
            // p3 is masked with 17 and bit 4 is then flipped. q3.b is skipped only when bit 0 is
            // clear, bit 4 is set and composer.z() is true. For example, 16 gives 0 and defers to
            // z(), while 17 gives 1 and 0 gives 16, and both of these force the call.
            if ((((p3 as Number).toInt() and 17) xor 16) != 0 || !composer.z()) {
                q3.b(
                    b_3 as String,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    131070
                )
            } else {
                composer.N()
            }
            Unit
        }
        9 -> {
            val modifier = p1 as androidx.compose.ui.q
            val composer = p2 as androidx.compose.runtime.p
            (p3 as Number).toInt()
            composer.T(-1541271084)
            val colors = b_3 as Q2
            // Both h.a calls take c3.c and run on every pass. Only the second result is a change
            // key for the h1 below; the first is read directly through getValue.
            val colorValue = androidx.compose.animation.core.h.a(colors.b, c3.c, composer, 0)
            val animateDpAsState = androidx.compose.animation.core.h.a(colors.a, c3.c, composer, 0)
            val modifier2 = androidx.compose.foundation.layout.t0.s(
                androidx.compose.foundation.layout.t0.e(modifier, 1.0f),
                androidx.compose.ui.b.g,
                2
            )
            val offsetChanged = composer.f(animateDpAsState)
            var rememberedValue9 = composer.I()
            if (offsetChanged || rememberedValue9 == androidx.compose.runtime.l.a) {
                rememberedValue9 = h1(animateDpAsState, 2)
                composer.d0(rememberedValue9)
            }
            val result4 = androidx.compose.foundation.layout.t0.p(
                androidx.compose.foundation.layout.b.o(modifier2, rememberedValue9 as Function1<*, *>),
                (colorValue.getValue() as androidx.compose.ui.unit.e).a
            )
            composer.p(false)
            result4
        }
        else -> {
            val index = (p1 as Number).toInt()
            val argName = p2 as String
            val navType = p3 as androidx.navigation.J
            val routeBuilder = b_3 as com.xiaomi.mipush.sdk.k
            // The argument is 1 when navType is not an E and isElementOptional reports that
            // element index is required, and 2 otherwise. For example, a required argument of a
            // non-E type gives 1, and an optional one gives 2.
            val segmentKind = androidx.compose.animation.core.j.e(
                if (navType !is androidx.navigation.E && !(routeBuilder.a_3 as kotlinx.serialization.a<*>).a().isElementOptional(index)) 1 else 2
            )
            // Kind 0 appends a slash and y.d's output for argName to c, and kind 1 passes argName
            // and its braced form to e. Any other kind leaves routeBuilder unchanged.
            when (segmentKind) {
                0 -> routeBuilder.c = (routeBuilder.c as String?) + "/" + androidx.compose.foundation.text.selection.y.d('}', "{", argName)
                1 -> routeBuilder.e(argName, "{$argName}")
            }
            Unit
        }
    }
}
