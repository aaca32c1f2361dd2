// Type-only stand-ins for kotlinx-serialization internals under the short names the shrinker gave
// them (the library's enum-serializer code, merged into app lambda hubs): y an enum serializer (b
// its values, c a descriptor given to it), d0 a generated descriptor, x an enum descriptor of a
// serial name and size (m adds an element name, e holds them; b and k_2 are what c0's lazy values
// read).
package kotlinx.serialization.internal

class y(@JvmField val b: Array<Enum<*>>, @JvmField val c: Any?)

open class d0(@JvmField val serialName: String, size: Int) {
    @JvmField val e = arrayOfNulls<String>(size)
    /** The generated serializer it describes (its type parameters' serializers), if any. */
    @JvmField var b: C? = null
    /** Its type parameters' descriptors, taken once from b (c0 kind 1). */
    @JvmField val k_2: Lazy<Array<kotlinx.serialization.descriptors.SerialDescriptor>> = lazy { c0(this@d0, 1).invoke() as Array<kotlinx.serialization.descriptors.SerialDescriptor> }
    private var added = 0

    /**
     * isOptional is dropped, while the library's addElement records it for each element.
     */
    fun m(name: String, isOptional: Boolean) {
        e[added++] = name
    }
}

class x(serialName: String, size: Int) : d0(serialName, size)
