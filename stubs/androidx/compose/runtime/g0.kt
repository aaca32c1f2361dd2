// Stand-in for Compose's PersistentCompositionLocalMap (short name g0): the composition locals
// provided at a place (composer.m()); z makes a composition local (compositionLocalOf).
package androidx.compose.runtime

class g0(private val values: Map<Q0, Any?>) {
    operator fun get(local: Q0): Any? = if (values.containsKey(local)) values[local] else local.defaultValue()

    override fun equals(other: Any?) = other is g0 && other.values == values
    override fun hashCode() = values.hashCode()
}

/** compositionLocalOf(defaultFactory). */
fun z(defaultFactory: Function0<*>): Q0 = Q0(defaultFactory)
