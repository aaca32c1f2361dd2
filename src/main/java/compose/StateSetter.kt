/*
 * Routes one-argument callbacks onto a single state holder, with the arity chosen at construction
 * picking the cast applied to the argument and the value written. All variants return Unit except
 * 9. Variants 2 and 13, 3 and 14, and 4 and 12 behave alike for the coil3 types f, g and e.
 */
package compose

import models.Task
import repositories.GalleryWork

// One-argument callback that writes into [state]; [arity] selects which variant runs.
class StateSetter(val arity: Int, val state: androidx.compose.runtime.Z<Any?>) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (arity) {
            0 -> state.value = (value as androidx.compose.ui.focus.r).a()
            1 -> state.value = value as String
            2 -> {
                // The bare cast only checks the argument type and throws ClassCastException on any
                // other type before state is touched.
                value as coil3.compose.f
                state.value = false
            }
            3 -> {
                value as coil3.compose.g
                state.value = true
            }
            4 -> {
                value as coil3.compose.e
                state.value = false
            }
            // The low 32 bits of the packed size are the height.
            5 -> state.value = ((value as androidx.compose.ui.layout.x).q() and 0xffffffffL).toInt().toFloat()
            6 -> state.value = androidx.compose.ui.geometry.f(com.sankuai.meituan.serviceloader.b.D((value as androidx.compose.ui.layout.x).q()))
            // Same height extraction as variant 5.
            7 -> state.value = ((value as androidx.compose.ui.layout.x).q() and 0xffffffffL).toInt().toFloat()
            8 -> state.value = value as Task
            9 -> {
                value as androidx.compose.runtime.I
                state.value = 1
                // After setting state to 1, this returns an androidx.activity.compose.c built with
                // 14 over the same state instead of Unit.
                return androidx.activity.compose.c(14, state)
            }
            10 -> {
                value as Boolean
                // The argument is ignored and the current value is negated, so state must already
                // hold a Boolean.
                state.value = !(state.value as Boolean)
            }
            11 -> state.value = value as Boolean
            12 -> {
                value as coil3.compose.e
                state.value = false
            }
            13 -> {
                value as coil3.compose.f
                state.value = false
            }
            14 -> {
                value as coil3.compose.g
                state.value = true
            }
            15 -> {
                value as GalleryWork
                compose.gallery.GalleryStyles.gradientBrush
                state.value = value
            }
            16 -> state.value = value as Boolean
            17 -> {
                value as Task
                state.value = false
            }
            18 -> state.value = value as Boolean
            else -> { if ((value as coil3.compose.h) is coil3.compose.e) state.value = androidx.compose.ui.unit.e(604f) }
        }
        return Unit
    }
}
