/*
 * Converts PersonalRoute to and from a structure with one required string element, authorId,
 * through kotlinx.serialization's composite encoder and decoder. The descriptor is built once in
 * init and used by both directions; deserialize reads element indices until the decoder signals
 * the end, and serialize writes only index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

object PersonalRouteSerializer : kotlinx.serialization.internal.GeneratedSerializer<PersonalRoute> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        // The element count 1 must match the single addElement call, and its false flag marks
        // authorId as required.
        val generatedDescriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("PersonalRoute", this, 1)
        generatedDescriptor.addElement("authorId", false)
        descriptor = generatedDescriptor
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): PersonalRoute {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var authorId: String? = null
        var reading = true
        var seenFields = 0
        while (reading) {
            val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (elementIndex != -1) {
                // Any index other than 0 or the end marker -1 names an element this type does not
                // declare, so decoding stops with UnknownFieldException.
                if (elementIndex != 0) {
                    throw kotlinx.serialization.UnknownFieldException(elementIndex)
                }
                authorId = compositeDecoder.decodeStringElement(descriptor, 0)
                // seenFields records whether authorId was read.
                seenFields = 1
                continue
            }
            reading = false
        }
        compositeDecoder.endStructure(descriptor)
        // Input without authorId fails here with a missing-field exception, so the non-null
        // assertion below is never reached for it.
        if (seenFields != 1) kotlinx.serialization.internal.throwMissingFieldException(seenFields, 1, descriptor)
        return PersonalRoute(authorId!!)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: PersonalRoute) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.authorId)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(kotlinx.serialization.internal.StringSerializer)
    }
}
