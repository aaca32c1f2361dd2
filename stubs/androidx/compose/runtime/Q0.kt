// Stand-in for Compose's ProvidableCompositionLocal (short name Q0): a default from its factory,
// a(value) provides a value for the content below.
package androidx.compose.runtime

open class Q0(private val factory: Function0<*>) {
    private val default by lazy { factory.invoke() }

    /** Whether the default is made anew where it is read (locals of the composition's host). */
    private var perRead = false

    internal constructor(perRead: Boolean, factory: Function0<*>) : this(factory) {
        this.perRead = perRead
    }

    fun defaultValue(): Any? = if (perRead) factory.invoke() else default

    fun a(value: Any?): j0 = j0(this, value)

    /** The value provided where the composer is now (CompositionLocal.current). */
    open val current: Any? get() = currentComposer().k(this)
}

/** A composition local whose value has the type its factory gives (staticCompositionLocalOf). */
class ProvidableCompositionLocal<T>(perRead: Boolean, factory: () -> T) : Q0(perRead, factory) {
    @Suppress("UNCHECKED_CAST")
    override val current: T get() = super.current as T
}
