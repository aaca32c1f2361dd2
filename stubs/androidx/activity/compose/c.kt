// Stand-in under the short name the shrinker gave a merged DisposableEffect result class
// (androidx.activity.compose.c): kind 14, the one the shell makes, sets its counter state back to
// 0 when disposed; the other kinds that other parts make dispose nothing here.
package androidx.activity.compose

class c(@JvmField val kind: Int, @JvmField val capture: Any?) : androidx.compose.runtime.H {
    @Suppress("UNCHECKED_CAST")
    override fun a() {
        if (kind == 14) (capture as androidx.compose.runtime.Z<Any?>).value = 0
    }
}
