/*
 * Emits one b.e call for a staggered grid item, with a modifier built by t0.f from n.b and
 * spacing.a(). It runs only composer.N() when the changed flags and composer.z() allow.
 */
package compose

class SpacerLambda(
    private val spacing: androidx.compose.foundation.layout.j0,
    private val kind: Int
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(scope: Any?, composerArg: Any?, changed: Any?) {
        // Both kind branches run identical code, so kind 0 and any other value give the same
        // output. The scope must still cast to staggeredgrid.f.
        if (kind == 0) {
            val staggeredScope = scope as androidx.compose.foundation.lazy.staggeredgrid.f
            val composer = composerArg as androidx.compose.runtime.p
            val flags = (changed as Number).toInt()
            // Flags 16 with z() true run N() only. Flags 17 or 0 build the body.
            if ((flags and 0x11) == 16 && composer.z()) {
                composer.N()
            } else {
                androidx.compose.foundation.layout.b.e(
                    composer,
                    androidx.compose.foundation.layout.t0.f(
                        androidx.compose.ui.n.b,
                        spacing.a()
                    )
                )
            }
        } else {
            val staggeredScope = scope as androidx.compose.foundation.lazy.staggeredgrid.f
            val composer = composerArg as androidx.compose.runtime.p
            val flags = (changed as Number).toInt()
            if ((flags and 0x11) == 16 && composer.z()) {
                composer.N()
            } else {
                androidx.compose.foundation.layout.b.e(
                    composer,
                    androidx.compose.foundation.layout.t0.f(
                        androidx.compose.ui.n.b,
                        spacing.a()
                    )
                )
            }
        }
    }
}
