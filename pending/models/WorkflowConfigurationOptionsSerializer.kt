package models

import kotlinx.serialization.internal.p0

/**
 * Serializer for WorkflowConfigurationOptions with eight fields. Their indices 0 to 7 must stay in
 * the same order across the descriptor, the child serializer array, decoding and encoding.
 */
object WorkflowConfigurationOptionsSerializer : kotlinx.serialization.internal.C {
    private val descriptor: kotlinx.serialization.descriptors.g

    init {
        val generatedDescriptor = kotlinx.serialization.internal.d0("models.WorkflowConfigurationOptions", this, 8)
        // The false flag marks each field as not optional.
        generatedDescriptor.m("min", false)
        generatedDescriptor.m("max", false)
        generatedDescriptor.m("step", false)
        generatedDescriptor.m("values", false)
        generatedDescriptor.m("exampleOption", false)
        generatedDescriptor.m("sampleOption", false)
        generatedDescriptor.m("textPlaceholder", false)
        generatedDescriptor.m("textMaxLength", false)
        descriptor = generatedDescriptor
    }

    override fun a(): kotlinx.serialization.descriptors.g = descriptor

    /**
     * Each serializer is passed through m, which wraps it to allow null values. This matches the
     * nullable locals in c.
     */
    override fun e(): Array<kotlinx.serialization.a> {
        val childSerializers = WorkflowConfigurationOptions.childSerializers
        val intSerializer = kotlinx.serialization.internal.J.a
        return arrayOf(
            /* min = */ com.meituan.android.common.unionid.oneid.network.e.m(intSerializer),
            /* max = */ com.meituan.android.common.unionid.oneid.network.e.m(intSerializer),
            /* step = */ com.meituan.android.common.unionid.oneid.network.e.m(intSerializer),
            /* values = */ com.meituan.android.common.unionid.oneid.network.e.m(childSerializers[3]),
            /* exampleOption = */ com.meituan.android.common.unionid.oneid.network.e.m(childSerializers[4]),
            /* sampleOption = */ com.meituan.android.common.unionid.oneid.network.e.m(childSerializers[5]),
            /* textPlaceholder = */ com.meituan.android.common.unionid.oneid.network.e.m(p0.a),
            /* textMaxLength = */ com.meituan.android.common.unionid.oneid.network.e.m(intSerializer),
        )
    }

    override fun c(decoder: kotlinx.serialization.encoding.c): Any {
        val composite = decoder.c(descriptor)
        val childSerializers = WorkflowConfigurationOptions.childSerializers
        var min: Int? = null
        var max: Int? = null
        var step: Int? = null
        var values: List<*>? = null
        var exampleOption: List<*>? = null
        var sampleOption: List<*>? = null
        var textPlaceholder: String? = null
        var textMaxLength: Int? = null

        // Bit n records that field n was read; for example, reading min and step gives
        // 0b0000_0101. This mask is passed to the constructor, which can use it to check which
        // fields were present.
        var seen0 = 0b0000_0000
        while (true) {
            val index = composite.t(descriptor)
            when {
                // An index of -1 means the input has no more fields.
                index == -1 -> break
                index == 0 -> {
                    // The previous value is passed in. If a field appears twice, the later value
                    // wins.
                    min = composite.v(descriptor, 0, kotlinx.serialization.internal.J.a, min) as Int?
                    seen0 = seen0 or 0b0000_0001
                }
                index == 1 -> {
                    max = composite.v(descriptor, 1, kotlinx.serialization.internal.J.a, max) as Int?
                    seen0 = seen0 or 0b0000_0010
                }
                index == 2 -> {
                    step = composite.v(descriptor, 2, kotlinx.serialization.internal.J.a, step) as Int?
                    seen0 = seen0 or 0b0000_0100
                }
                index == 3 -> {
                    values = composite.v(descriptor, 3, childSerializers[3], values) as List<*>?
                    seen0 = seen0 or 0b0000_1000
                }
                index == 4 -> {
                    exampleOption = composite.v(descriptor, 4, childSerializers[4], exampleOption) as List<*>?
                    seen0 = seen0 or 0b0001_0000
                }
                index == 5 -> {
                    sampleOption = composite.v(descriptor, 5, childSerializers[5], sampleOption) as List<*>?
                    seen0 = seen0 or 0b0010_0000
                }
                index == 6 -> {
                    textPlaceholder = composite.v(descriptor, 6, p0.a, textPlaceholder) as String?
                    seen0 = seen0 or 0b0100_0000
                }
                index == 7 -> {
                    textMaxLength = composite.v(descriptor, 7, kotlinx.serialization.internal.J.a, textMaxLength) as Int?
                    seen0 = seen0 or 0b1000_0000
                }
                else -> throw kotlinx.serialization.j(index)
            }
        }
        // Ends the structure only after all fields have been read, whether or not each one
        // appeared.
        composite.a(descriptor)
        return WorkflowConfigurationOptions(
            seen0,
            min,
            max,
            step,
            values,
            exampleOption,
            sampleOption,
            textPlaceholder,
            textMaxLength,
        )
    }

    override fun d(encoder: kotlinx.serialization.encoding.d, value: Any) {
        val options = value as WorkflowConfigurationOptions
        val composite = encoder.c(descriptor)
        val intSerializer = kotlinx.serialization.internal.J.a
        // All eight fields are always written, including nulls, in index order.
        composite.u(descriptor, 0, intSerializer, options.min)
        composite.u(descriptor, 1, intSerializer, options.max)
        composite.u(descriptor, 2, intSerializer, options.step)
        val childSerializers = WorkflowConfigurationOptions.childSerializers
        composite.u(descriptor, 3, childSerializers[3], options.values)
        composite.u(descriptor, 4, childSerializers[4], options.exampleOption)
        composite.u(descriptor, 5, childSerializers[5], options.sampleOption)
        composite.u(descriptor, 6, p0.a, options.textPlaceholder)
        composite.u(descriptor, 7, intSerializer, options.textMaxLength)
        composite.a(descriptor)
    }
}
