// Stand-in for Compose's FontFamily (short name b); f.a is the default family.
package androidx.compose.ui.text.font

open class b(@JvmField val name: String)

object f {
    @JvmField val a = b("sans-serif")
}
