package unnamed

import androidx.compose.runtime.p

/** The consent dialog's dismiss button (kind 0): declining runs [onClick], which leaves the app. */
class DismissButtonLambda(private val kind: Int, private val onClick: Function0<*>) : (p, Int) -> Unit {
    override fun invoke(composer: p, changed: Int) {
        // When the low two bits of changed are 2 and composer.z() holds, only composer.N() runs
        // and the button is not built.
        if ((changed and 3) == 2 && composer.z()) {
            composer.N()
            return
        }
        val label = androidx.compose.runtime.internal.a(-1990474327, { _: Any?, c: p, _: Int ->
            androidx.compose.material3.q3.b("\u4e0d\u540c\u610f", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, c, 6, 0, 131070)
        }, false)
        // onClick goes to the button unwrapped, so each press runs it directly.
        androidx.compose.material3.y0.a(onClick, null, false, null, null, null, null, null, null, label, composer, 805306368, 510)
    }
}
