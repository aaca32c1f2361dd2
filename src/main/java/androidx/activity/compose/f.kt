/*
 * Implements a zero-argument function object whose invoke runs one of three actions chosen by a,
 * which each constructor fixes. When a is 0, the stored boolean is written into the i callback's
 * field a, and then its c is invoked if it is not null. When a is 1, a stored action runs only
 * when b is true. When a is 2, b() is called on the stored o, again only when b is true.
 */
package androidx.activity.compose

import androidx.activity.C

import kotlin.jvm.internal.Lambda

class f : Lambda<Unit>, () -> Unit {
    @JvmField val a: Int
    @JvmField val c: Any?
    @JvmField val b: Boolean

    constructor(callback: i, enabled: Boolean) : super(0) {
        a = 0
        c = callback
        b = enabled
    }

    constructor(enabled: Boolean, focusTarget: androidx.compose.ui.focus.o) : super(0) {
        a = 2
        b = enabled
        c = focusTarget
    }

    constructor(enabled: Boolean, action: () -> Unit) : super(0) {
        a = 1
        b = enabled
        c = action
    }

    override fun invoke() {
        when (a) {
            0 -> {
                val callback: C = c as i
                callback.a = b
                // The listener is read and invoked only after the field is written, so it runs
                // with the new value already in place.
                val enabledChanged: kotlin.jvm.internal.FunctionReferenceImpl? = callback.c
                if (enabledChanged != null) {
                    (enabledChanged as Function0<*>).invoke()
                }
            }
            1 -> {
                if (b) {
                    (c as Function0<*>).invoke()
                }
            }
            else -> {
                if (b) {
                    (c as androidx.compose.ui.focus.o).b()
                }
            }
        }
    }
}
