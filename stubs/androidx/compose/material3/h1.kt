// Stand-in for Material 3's tab indicator offset block (short name h1): for a density, the offset
// (ui.unit.j, x in the high 32 bits) of the animated left edge a (a state of Dp, ui.unit.e).
package androidx.compose.material3

import androidx.compose.runtime.P0

class h1(@JvmField val a: P0<*>, @JvmField val b: Int) : Function1<Any?, Any?> {
    override fun invoke(density: Any?): Any? {
        val x = (density as androidx.compose.ui.unit.b).o0((a.getValue() as androidx.compose.ui.unit.e).a)
        return androidx.compose.ui.unit.j(Math.round(x).toLong() shl 32)
    }
}
