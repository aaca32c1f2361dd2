// Stand-in for Compose's ProvidableCompositionLocal (short name Q0): a default from its factory,
// a(value) provides a value for the content below.
package androidx.compose.runtime

class Q0(private val factory: Function0<*>) {
    private val default by lazy { factory.invoke() }

    fun defaultValue(): Any? = default

    fun a(value: Any?): j0 = j0(this, value)
}
