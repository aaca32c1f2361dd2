// Stand-in for Compose's windowInsetsPadding(insets) modifier factory (short name C0), composed onto
// a modifier by ui.a.a: the view stand-in has no window insets, so it adds no padding.
package androidx.compose.foundation.layout

class C0(@JvmField val insets: Any?, @JvmField val mask: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? = androidx.compose.ui.n.b
}
