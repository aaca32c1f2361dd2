// Stand-in under the short name the shrinker gave a merged DisposableEffect result class
// (androidx.activity.compose.c): kind 14, the one the shell makes, sets its counter state back to
// 0 when disposed; kind 0 unregisters a result launcher (its holder), kind 12 takes a popup view
// off the window; the other kinds that other parts make dispose nothing here.
package androidx.activity.compose

class c(@JvmField val kind: Int, @JvmField val capture: Any?) : androidx.compose.runtime.H {
    @Suppress("UNCHECKED_CAST")
    override fun a() {
        if (kind == 14) (capture as androidx.compose.runtime.Z<Any?>).value = 0
        if (kind == 0) (capture as a).a?.unregister()
        if (kind == 12) (capture as androidx.compose.ui.window.s).let { it.n_2.removeViewImmediate(it) }
    }
}
