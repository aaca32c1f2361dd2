// kotlinx-serialization's descriptor types under the short names the lowered code uses (the
// library's own serializer code, merged into an app lambda hub): g is SerialDescriptor, c.i the
// sealed kind, k.k the enum kind. They are the served library's; g, a descriptor as Java code names
// it, hands on to the served SerialDescriptor's members (e the element count, j an element's
// annotations, i its name).
package kotlinx.serialization.descriptors

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
interface g : SerialDescriptor {
    fun e(): Int = elementsCount
    fun j(index: Int): List<Annotation> = getElementAnnotations(index)
    fun i(index: Int): String = getElementName(index)
}

object c {
    @JvmField val i: SerialKind = PolymorphicKind.SEALED
}

object k {
    @JvmField val k: SerialKind = SerialKind.ENUM
}
