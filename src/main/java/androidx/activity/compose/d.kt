/*
 * Implements a one-argument function object that does one of five unrelated jobs, chosen by the
 * integer a that the constructors set. The five untyped slots b, c, e, d_3 and f_3 hold captured
 * values. invoke casts each slot back to the type its branch expects, so a slot holding the wrong
 * type fails with ClassCastException only when the function is called, not when it is built. The
 * first constructor always builds branch 3. The second takes the branch number from its caller, so
 * that caller must fill the slots to match the branch it picks.
 */
package androidx.activity.compose

import android.os.Bundle
import android.view.WindowManager

import androidx.compose.foundation.text.C0
import androidx.compose.foundation.text.a0
import androidx.compose.foundation.text.input.internal.D
import androidx.compose.foundation.text.input.internal.y
import androidx.compose.foundation.text.o0
import androidx.compose.foundation.text.x
import androidx.compose.runtime.Z
import androidx.compose.ui.graphics.f0
import androidx.compose.ui.node.G
import androidx.compose.ui.platform.U0
import androidx.compose.ui.platform.m0
import androidx.compose.ui.window.s
import androidx.compose.ui.window.w
import androidx.navigation.u

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class d : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Selects the case run by invoke, and so decides how each of the five slots is cast.
     */
    @JvmField val a: Int
    @JvmField val b: Any?
    @JvmField val c: Any?
    @JvmField val e: Any?
    @JvmField val d_3: Any?
    @JvmField val f_3: Any?

    constructor(
        popup: s,
        callback: () -> Unit,
        options: w,
        tag: String,
        extra: androidx.compose.ui.unit.k
    ) : super(1) {
        // This constructor always selects branch 3, whose case reads an s from b, a () -> Unit
        // from c, a w from e, a String from d_3 and a k from f_3.
        a = 3
        b = popup
        c = callback
        e = options
        d_3 = tag
        f_3 = extra
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        branch: Int
    ) : super(1) {
        // Arguments are stored by position, but third goes to d_3 and fourth to e, the reverse of
        // the slot declaration order, so callers must order them as the chosen branch reads them.
        a = branch
        b = first
        c = second
        d_3 = third
        e = fourth
        f_3 = fifth
    }

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                // Branch 0 builds a callback around the Z in f_3 and registers it through c on the
                // h in slot c, with d_3 as the key and e as the contract. It stores the returned g
                // in the holder's field a before c(0, holder) runs and its result is returned.
                val resultCallback = androidx.activity.compose.b(0, f_3 as Z<*>)
                val contract = e as androidx.activity.result.contract.b
                val launcher: androidx.activity.result.g =
                    (c as androidx.activity.result.h).c(d_3 as String, contract, resultCallback)
                val launcherHolder = b as androidx.activity.compose.a
                launcherHolder.a = launcher
                androidx.activity.compose.c(0, launcherHolder)
            }

            1 -> {
                val drawScope = p1 as G
                drawScope.a()

                val cursorAlpha: Float = (b as androidx.compose.foundation.text.input.internal.p).b.i()
                // With zero alpha nothing is drawn, though drawScope.a() has already run.
                if (cursorAlpha != 0.0f) {
                    val value = d_3 as androidx.compose.ui.text.input.w
                    // The selection start is the upper 32 bits of the packed Long; for b = (5 shl
                    // 32) or 9 it is 5, which q.d then maps to a transformed offset.
                    val selectionStart: Int = (value.b shr 32).toInt()
                    val transformedOffset: Int = (c as androidx.compose.ui.text.input.q).d(selectionStart)
                    val layoutResult: C0? = (e as a0).d()
                    val cursorRect: androidx.compose.ui.geometry.d = if (layoutResult != null) {
                        layoutResult.a.c(transformedOffset)
                    } else {
                        // Without a layout result the rectangle is all zeros, so the cursor lands
                        // at the left edge and is clamped to halfWidth.
                        androidx.compose.ui.geometry.d(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val cursorWidth: Float = drawScope.b0(o0.a)
                    val halfWidth: Float = cursorWidth / 2
                    // Keep the cursor line fully inside the drawing bounds.
                    var cursorX: Float = cursorRect.a_3 + halfWidth
                    val maxX: Float = androidx.compose.ui.geometry.f.e(drawScope.a_3.h()) - halfWidth
                    // For a width of 2, halfWidth is 1; a rectangle starting at 99 in a 100-wide
                    // area gives 100, which is clamped to 99. The lower clamp runs last, so in an
                    // area narrower than the cursor width the result is halfWidth.
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    if (cursorX < halfWidth) {
                        cursorX = halfWidth
                    }
                    // Start and end share cursorX, which makes the line vertical, running from the
                    // rectangle's b to its d_3.
                    val start: Long = N.j(cursorX, cursorRect.b)
                    val end: Long = N.j(cursorX, cursorRect.d_3)

                    androidx.compose.ui.graphics.drawscope.d.X(
                        drawScope,
                        f_3 as f0,
                        start,
                        end,
                        cursorWidth,
                        cursorAlpha,
                        432
                    )
                }
                Unit
            }

            2 -> {
                val state = p1 as D
                // When the g's a_3 is null, the three fields derived from it (e_3, f_3, g) are set
                // to null rather than left unchanged.
                val coreNode: y? = (c as androidx.compose.foundation.text.input.internal.g).a_3

                state.h = b as androidx.compose.ui.text.input.w
                state.i_3 = d_3 as androidx.compose.ui.text.input.m
                state.c_3 = e as g
                state.d = f_3 as x
                state.e_3 = coreNode?.o
                state.f_3 = coreNode?.p
                state.g = if (coreNode != null) {
                    androidx.compose.ui.node.f.i(coreNode, m0.q) as U0
                } else {
                    null
                }

                Unit
            }

            3 -> {
                val popup = b as s
                val params: WindowManager.LayoutParams = popup.o
                // The view is added to popup.n_2 with its own params o before k receives the
                // stored values; the result of c(12, popup) is returned.
                popup.n_2.addView(popup, params)
                popup.k(
                    c as () -> Unit,
                    e as w,
                    d_3 as String,
                    f_3 as androidx.compose.ui.unit.k
                )

                androidx.activity.compose.c(12, popup)
            }

            else -> {
                // Any a outside 0 to 3 reaches this case, which the second constructor allows.
                val entry = p1 as androidx.navigation.k
                (b as Ref.BooleanRef).element = true
                val backStack = c as ArrayList<androidx.navigation.k>

                val index: Int = backStack.indexOf(entry)
                val entries: List<androidx.navigation.k> = if (index != -1) {
                    val processedIndex = d_3 as Ref.IntRef
                    val from = processedIndex.element
                    val to = index + 1
                    // The shared index must not exceed the entry's position, or subList throws, so
                    // entries must arrive in rising order. With element 2 and the entry at index
                    // 4, the range covers indices 2, 3 and 4, and element becomes 5.
                    val list = backStack.subList(from, to)
                    processedIndex.element = to
                    list
                } else {
                    // An entry not found gets an empty list and leaves the shared index unchanged.
                    emptyList()
                }
                val destination: u = entry.b
                (e as androidx.navigation.A).a(destination, f_3 as Bundle?, entry, entries)

                Unit
            }
        }
    }
}
