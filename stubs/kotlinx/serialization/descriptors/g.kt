// kotlinx-serialization's descriptor types under the short names the lowered code uses (the
// library's own serializer code, merged into an app lambda hub): g is SerialDescriptor, c.i the
// sealed kind, k.k the enum kind. They are the served library's.
package kotlinx.serialization.descriptors

typealias g = SerialDescriptor

object c {
    @JvmField val i: SerialKind = PolymorphicKind.SEALED
}

object k {
    @JvmField val k: SerialKind = SerialKind.ENUM
}
