package unnamed

object PersonalRouteSerializer : kotlinx.serialization.internal.C<PersonalRoute> {
    private val descriptor: kotlinx.serialization.descriptors.g

    init {
        val generatedDescriptor = kotlinx.serialization.internal.d0("PersonalRoute", this, 1)
        generatedDescriptor.m("authorId", false)
        descriptor = generatedDescriptor
    }

    override fun a(): kotlinx.serialization.descriptors.g {
        return descriptor
    }

    override fun c(decoder: kotlinx.serialization.encoding.c): PersonalRoute {
        // Accepts only element index 0 and throws for any other index.
        val compositeDecoder = decoder.c(descriptor)
        var authorId: String? = null
        var reading = true
        var seenFields = 0
        while (reading) {
            val elementIndex = compositeDecoder.t(descriptor)
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    throw kotlinx.serialization.j(elementIndex)
                }
                authorId = compositeDecoder.r(descriptor, 0)
                // seenFields records whether authorId was read and goes to the PersonalRoute
                // constructor together with it.
                seenFields = 1
                continue
            }
            reading = false
        }
        // The decoder is closed only after every element has been read.
        compositeDecoder.a(descriptor)
        return PersonalRoute(seenFields, authorId)
    }

    override fun d(encoder: kotlinx.serialization.encoding.d, value: PersonalRoute) {
        val compositeEncoder = encoder.c(descriptor)
        // Writes authorId as element 0, the same index the decoder reads it from.
        compositeEncoder.t(descriptor, 0, value.authorId)
        compositeEncoder.a(descriptor)
    }

    override fun e(): Array<kotlinx.serialization.a<*>> {
        return arrayOf(kotlinx.serialization.internal.p0.a)
    }
}
